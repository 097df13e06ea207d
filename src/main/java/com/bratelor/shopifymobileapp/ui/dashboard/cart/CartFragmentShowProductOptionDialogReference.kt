/*
 * Bound function that passes an item position to CartFragment.showProductOptionDialog; the
 * descriptor (I)V matches one int parameter, and the receiver is cast on every call.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentShowProductOptionDialogReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "showProductOptionDialog", "showProductOptionDialog(I)V", 0), Function1<Int, Any?> {
    override fun invoke(position: Int) {
        (this.receiver as CartFragment).showProductOptionDialog(position)
    }
}
