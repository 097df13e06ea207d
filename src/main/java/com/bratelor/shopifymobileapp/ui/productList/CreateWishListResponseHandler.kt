/*
 * Forwards each create-wishlist response, null included, to
 * ProductListActivity.handleCreateWishListResponse, so the activity can serve as a function
 * listener.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse

class CreateWishListResponseHandler(private val activity: ProductListActivity) :
    (AdvancedWishListResponse?) -> Unit {
    override fun invoke(it: AdvancedWishListResponse?) {
        activity.handleCreateWishListResponse(it)
    }
}
