/*
 * Forwards a loading flag to CartFragment.handleLoader through a bound one-argument function; the
 * descriptor (Z)V marks a single boolean parameter and no return value.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentHandleLoaderReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "handleLoader", "handleLoader(Z)V", 0), Function1<Boolean, Any?> {
    override fun invoke(isLoading: Boolean) {
        (this.receiver as CartFragment).handleLoader(isLoading)
    }
}
