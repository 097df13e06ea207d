/*
 * Forwards a possibly null ShopifyProductEdge to ProductListActivity.showQuickViewDialog,
 * unchanged.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

class QuickViewDialogHandler(private val activity: ProductListActivity) :
    (ShopifyProductEdge?) -> Unit {
    override fun invoke(it: ShopifyProductEdge?) {
        activity.showQuickViewDialog(it)
    }
}
