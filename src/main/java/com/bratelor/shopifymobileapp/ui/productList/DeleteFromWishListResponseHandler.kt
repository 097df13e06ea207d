/*
 * Forwards each delete-from-wishlist response, null included, to
 * ProductListActivity.handleDeleteFromWishListResponse, so the activity can serve as a function
 * listener.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse

class DeleteFromWishListResponseHandler(private val activity: ProductListActivity) :
    (AdvancedWishListResponse?) -> Unit {
    override fun invoke(it: AdvancedWishListResponse?) {
        activity.handleDeleteFromWishListResponse(it)
    }
}
