/*
 * Reads the customer returned after the default address changes, or the errors in
 * customerUserErrors.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of customerDefaultAddressUpdate. */
class DefaultAddressData {
    var customerDefaultAddressUpdate: CustomerDefaultAddressUpdate? = null
}

class CustomerDefaultAddressUpdate {
    var customer: AddressCustomer? = null
    var customerUserErrors: ArrayList<CustomerUserError>? = null
}
