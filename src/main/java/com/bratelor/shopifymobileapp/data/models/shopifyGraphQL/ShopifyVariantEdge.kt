/*
 * Wraps one variant node as an entry of a product's variants edges list.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

class ShopifyVariantEdge {
    var node: ShopifyVariantNode? = null
}
