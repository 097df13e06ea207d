/*
 * Passes a product edge, which may be null, to SearchaniseFragment.showQuickViewDialog. The
 * receiver must be that fragment, or the cast throws.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

internal class ShowQuickViewReference(
    private val receiver: Any?
) : (ShopifyProductEdge?) -> Unit {
    override fun invoke(edge: ShopifyProductEdge?) {
        (receiver as SearchaniseFragment).showQuickViewDialog(edge)
    }
}
