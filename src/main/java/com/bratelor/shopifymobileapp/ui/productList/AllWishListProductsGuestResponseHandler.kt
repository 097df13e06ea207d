/*
 * Forwards each guest wishlist products result to
 * ProductListActivity.handleAllWishListProductsGuestResponse without changing it, even when the
 * result is null.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts

class AllWishListProductsGuestResponseHandler(private val activity: ProductListActivity) :
    (AdvancedWishListProducts?) -> Unit {
    override fun invoke(it: AdvancedWishListProducts?) {
        activity.handleAllWishListProductsGuestResponse(it)
    }
}
