/*
 * Forwards each product edge it receives, null included, to the fragment's showQuickViewDialog
 * without checking it.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

internal class QuickViewDialogHandler(private val fragment: ShopifySearchFragment) : (ShopifyProductEdge?) -> Unit {
  override fun invoke(product: ShopifyProductEdge?) {
    fragment.showQuickViewDialog(product)
  }
}
