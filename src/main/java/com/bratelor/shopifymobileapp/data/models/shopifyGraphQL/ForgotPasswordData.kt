/*
 * The recovery reply carries only customerUserErrors and nothing else about the request.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of customerRecover. */
class ForgotPasswordData {
    var customerRecover: CustomerRecover? = null
}

class CustomerRecover {
    var customerUserErrors: ArrayList<CustomerUserError>? = null
}
