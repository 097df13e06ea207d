/*
 * Serializable throughout, so an order's lines can pass in an Intent; each edge wraps a line whose
 * variant holds its price and image.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import java.io.Serializable

/** A line of an order. */
class ItemEdge : Serializable {
    var node: OrderLineItem? = null
}

class OrderLineItem : Serializable {
    var title: String? = null
    var quantity: Int? = null
    var variant: OrderVariant? = null
}

class OrderVariant : Serializable {
    var id: String? = null
    var title: String? = null
    var price: MoneyV2? = null
    var image: ShopifyImage? = null
}
