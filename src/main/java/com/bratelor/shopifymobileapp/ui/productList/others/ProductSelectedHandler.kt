package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode

/**
 * Handler for product selection in Others Products activity
 */
internal class ProductSelectedHandler(
    private val activity: OtherProductsListActivity
) : (ShopifyProductNode) -> Unit by activity::onProductSelected
