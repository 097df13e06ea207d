/*
 * Forwards each non-null ShopifyProductsResponse to
 * ProductListActivity.handleShopifyProductsListResponse, so the activity can serve as a function
 * listener.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.repository.models.local.ShopifyProductsResponse

class ShopifyProductsResponseHandler(private val activity: ProductListActivity) :
    (ShopifyProductsResponse) -> Unit {
    override fun invoke(it: ShopifyProductsResponse) {
        activity.handleShopifyProductsListResponse(it)
    }
}
