package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** A product in a list, or the reply of node(id) for one product. */
class ShopifyProductEdge {
    var cursor: String? = null
    var node: ShopifyProductNode? = null
}
