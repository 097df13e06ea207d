/*
 * Forwards the list of wishlists, null included, to ProductListActivity.handleWishListsResponse,
 * so the activity can serve as a function listener.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel

class WishListsResponseHandler(private val activity: ProductListActivity) :
    (ArrayList<AdvancedWishListModel>?) -> Unit {
    override fun invoke(it: ArrayList<AdvancedWishListModel>?) {
        activity.handleWishListsResponse(it)
    }
}
