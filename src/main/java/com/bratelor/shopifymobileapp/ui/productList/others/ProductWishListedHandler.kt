package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode

/**
 * Handler for product wish list operations in Others Products activity
 */
internal class ProductWishListedHandler(
    private val activity: OtherProductsListActivity
) : (ShopifyProductNode, Boolean, Int) -> Unit by activity::onProductWishListed
