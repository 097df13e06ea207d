/*
 * Adapts WishListFragment.onProductAddToCart into a one-argument function, so each product passed
 * to invoke reaches the fragment given at construction.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProduct
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductAddToCartHandler(receiver: WishListFragment) : FunctionReferenceImpl(
    1,
    receiver,
    WishListFragment::class.java,
    "onProductAddToCart",
    "onProductAddToCart(Lcom/bratelor/shopifymobileapp/data/models/advancedWishList/AdvancedWishListProduct;)V",
    0
), Function1<AdvancedWishListProduct, Any?> {
    /**
     * The cast holds because the constructor accepts only a WishListFragment as receiver.
     */
    override fun invoke(p0: AdvancedWishListProduct) {
        (this.receiver as WishListFragment).onProductAddToCart(
            p0
        )
    }
}
