/*
 * Forwards each add-to-wishlist response, null included, to
 * ProductListActivity.handleAddToWishListResponse, so the activity can serve as a function
 * listener.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse

class AddToWishListResponseHandler(private val activity: ProductListActivity) :
    (AdvancedWishListResponse?) -> Unit {
    override fun invoke(it: AdvancedWishListResponse?) {
        activity.handleAddToWishListResponse(it)
    }
}
