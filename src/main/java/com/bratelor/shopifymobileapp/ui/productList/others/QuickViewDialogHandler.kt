package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge

/**
 * Handler function for quick view dialog
 */
internal class QuickViewDialogHandler(private val activity: OtherProductsListActivity) :
    (ShopifyProductEdge?) -> Unit by activity::showQuickViewDialog
