/*
 * Two-argument function reference that passes an item position and an increase flag to
 * CartFragment.updateProductQuantity; arity 2 and descriptor (IZ)V match an int followed by a
 * boolean.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

private class CartFragmentUpdateProductQuantityReference(receiver: Any?) : FunctionReference(2, receiver, CartFragment::class.java, "updateProductQuantity", "updateProductQuantity(IZ)V", 0), Function2<Int, Boolean, Any?> {
    override fun invoke(position: Int, isIncrease: Boolean) {
        (this.receiver as CartFragment).updateProductQuantity(position, isIncrease)
    }
}
