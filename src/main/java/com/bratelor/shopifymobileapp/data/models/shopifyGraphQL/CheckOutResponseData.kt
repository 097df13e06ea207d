package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of checkoutCreate: the checkout's id and the web page that completes it. */
class CheckOutResponseData {
    var checkoutCreate: CheckoutCreate? = null
}

class CheckoutCreate {
    var checkout: Checkout? = null
    var checkoutUserErrors: ArrayList<CustomerUserError>? = null
}

class Checkout {
    var id: String? = null
    var webUrl: String? = null
}
