/*
 * Accepts a Shopify product edge whose node id, after decodeShopifyId, equals the key; a missing
 * node or id compares null with the key.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

class ShopifyIdDecodeMatcher(private val key: String?) : (ShopifyProductEdge) -> Boolean {
    override fun invoke(product: ShopifyProductEdge): Boolean {
        val id = product.node?.id?.decodeShopifyId()
        return id == key
    }
}
