/*
 * Passes a Shopify product edge, which may be null, to the fragment's showQuickViewDialog, so the
 * callback accepts null unchanged.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

internal class QuickAddHandler(private val fragment: CloudSearchFragment) : (ShopifyProductEdge?) -> Unit {
    override fun invoke(product: ShopifyProductEdge?) = fragment.showQuickViewDialog(product)
}
