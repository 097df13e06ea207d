/*
 * Forwards a CartModel to CartFragment.onRemoveProduct through a bound function object; invoke
 * casts the receiver given at construction, so passing anything but a CartFragment fails at call
 * time.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentOnRemoveProductReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "onRemoveProduct", "onRemoveProduct(Lcom/bratelor/shopifymobileapp/db/pojo/CartModel;)V", 0), Function1<CartModel, Any?> {
    override fun invoke(product: CartModel) {
        (this.receiver as CartFragment).onRemoveProduct(product)
    }
}
