/*
 * Forwards the product, its wishlist flag and its adapter position to
 * ProductListActivity.onProductWishListed, in that order.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel

class WishListToggleHandler(private val activity: ProductListActivity) :
    (ProductModel, Boolean, Int) -> Unit {
    override fun invoke(product: ProductModel, isWishListed: Boolean, adapterPosition: Int) {
        activity.onProductWishListed(product, isWishListed, adapterPosition)
    }
}
