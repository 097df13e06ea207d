/*
 * One-argument function bound to a CartFragment that forwards a CartModel to its onOpenProduct;
 * the descriptor records that single CartModel parameter and a void return.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentOnOpenProductReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "onOpenProduct", "onOpenProduct(Lcom/bratelor/shopifymobileapp/db/pojo/CartModel;)V", 0), Function1<CartModel, Any?> {
    override fun invoke(product: CartModel) {
        (this.receiver as CartFragment).onOpenProduct(product)
    }
}
