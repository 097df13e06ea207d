package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode

/**
 * Handler for quick add to cart in Others Products activity
 */
internal class QuickAddHandler(
    private val activity: OtherProductsListActivity
) : (ShopifyProductNode) -> Unit by activity::onQuickAdd
