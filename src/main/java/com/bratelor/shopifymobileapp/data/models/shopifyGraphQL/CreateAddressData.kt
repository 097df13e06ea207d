package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of customerAddressCreate. */
class CreateAddressData {
    var customerAddressCreate: CustomerAddressPayload? = null
}

/** Payload of customerAddressCreate and customerAddressUpdate. */
class CustomerAddressPayload {
    var customerAddress: AddressNode? = null
    var customerUserErrors: ArrayList<CustomerUserError>? = null
}
