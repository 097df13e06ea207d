/*
 * Models one customer order as the Storefront reply gives it. OrdersEdge wraps an OrderNode, and
 * its money, address and line-item fields hold nested reply objects. OrdersEdge, OrderNode and
 * OrderLineItems implement Serializable, so a whole order can be put in an Intent extra ("order").
 * Every field is nullable and starts as null, so any part the query did not select stays null.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import java.io.Serializable

/** An order in the list, or the reply of node(id) for one order; carried in Intents ("order"). */
class OrdersEdge : Serializable {
    var cursor: String? = null
    var node: OrderNode? = null
}

class OrderNode : Serializable {
    var id: String? = null
    var name: String? = null
    var orderNumber: Int? = null
    var email: String? = null
    var processedAt: String? = null
    var canceledAt: String? = null
    var financialStatus: String? = null
    var fulfillmentStatus: String? = null
    var statusUrl: String? = null
    var subtotalPrice: MoneyV2? = null
    var totalShippingPrice: MoneyV2? = null
    var totalTax: MoneyV2? = null
    var totalPrice: MoneyV2? = null
    var shippingAddress: AddressNode? = null
    var billingAddress: AddressNode? = null
    var lineItems: OrderLineItems? = null
}

class OrderLineItems : Serializable {
    var edges: ArrayList<ItemEdge>? = null
}
