/*
 * Accepts a Shopify product edge whose tag list contains the hidden result's text as an exact,
 * case-sensitive entry; a missing node or tag list gives false.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.hulkMobile.HideSearchResult
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

class SearchResultTagMatcher(private val item: HideSearchResult) : (ShopifyProductEdge) -> Boolean {
    override fun invoke(product: ShopifyProductEdge): Boolean {
        return product.node?.tags?.contains(item.result?.toString()) ?: false
    }
}
