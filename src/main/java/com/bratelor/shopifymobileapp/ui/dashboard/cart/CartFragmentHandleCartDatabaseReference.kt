/*
 * Bound function reference that hands a list of CartModel rows to CartFragment.handleCartDatabase;
 * invoke casts the stored receiver to CartFragment, so any other receiver throws
 * ClassCastException.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentHandleCartDatabaseReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "handleCartDatabase", "handleCartDatabase(Ljava/util/List;)V", 0), Function1<List<CartModel>, Any?> {
    override fun invoke(cartList: List<CartModel>) {
        (this.receiver as CartFragment).handleCartDatabase(cartList)
    }
}
