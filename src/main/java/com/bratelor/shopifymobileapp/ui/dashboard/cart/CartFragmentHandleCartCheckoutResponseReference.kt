/*
 * Bound one-argument function that passes a nullable CreateCartData to the receiver's
 * handleCartCheckoutResponse. The FunctionReference arguments record the arity of 1, the owner
 * class, the method name and its JVM signature.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentHandleCartCheckoutResponseReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "handleCartCheckoutResponse", "handleCartCheckoutResponse(Lcom/bratelor/shopifymobileapp/data/models/shopifyGraphQL/CreateCartData;)V", 0), Function1<CreateCartData?, Any?> {
    /**
     * The receiver is cast on every call, so one that is not a CartFragment throws
     * ClassCastException.
     */
    override fun invoke(data: CreateCartData?) {
        (this.receiver as CartFragment).handleCartCheckoutResponse(data)
    }
}
