package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import java.io.Serializable

/** One saved address; carried in Intents ("selectedAddress"). */
class AddressEdge : Serializable {
    var cursor: String? = null
    var node: AddressNode? = null
}
