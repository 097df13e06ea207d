/*
 * Bound function reference that passes the tapped CartModel to CartFragment.onGiftCardClick; the
 * stored receiver is cast to CartFragment on each invoke, so it must be that fragment.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentOnGiftCardClickReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "onGiftCardClick", "onGiftCardClick(Lcom/bratelor/shopifymobileapp/db/pojo/CartModel;)V", 0), Function1<CartModel, Any?> {
    override fun invoke(product: CartModel) {
        (this.receiver as CartFragment).onGiftCardClick(product)
    }
}
