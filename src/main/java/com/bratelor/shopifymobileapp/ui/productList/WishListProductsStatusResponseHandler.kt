/*
 * Forwards the wishlist product status list to
 * ProductListActivity.handleWishListProductsStatusResponse, passing it through unchanged even when
 * it is null.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel

class WishListProductsStatusResponseHandler(private val activity: ProductListActivity) :
    (ArrayList<AdvancedWishListProductModel>?) -> Unit {
    override fun invoke(it: ArrayList<AdvancedWishListProductModel>?) {
        activity.handleWishListProductsStatusResponse(it)
    }
}
