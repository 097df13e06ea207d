package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/**
 * Reply of the address list (customer; null when the token is not accepted) and of
 * customerAddressDelete.
 */
class AddressData {
    var customer: AddressCustomer? = null
    var customerAddressDelete: CustomerAddressDelete? = null
}

class AddressCustomer {
    var id: String? = null
    var defaultAddress: AddressNode? = null
    var addresses: AddressConnection? = null
}

class AddressConnection {
    var pageInfo: PageInfo? = null
    var edges: ArrayList<AddressEdge>? = null
}

class CustomerAddressDelete {
    var deletedCustomerAddressId: String? = null
    var customerUserErrors: ArrayList<CustomerUserError>? = null
}
