/*
 * Bound function that forwards a nullable DraftOrderResponse to
 * CartFragment.handleDraftOrderResponse. Calling it needs the receiver given at construction to be
 * a CartFragment, since invoke casts it before each call.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentHandleDraftOrderResponseReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "handleDraftOrderResponse", "handleDraftOrderResponse(Lcom/bratelor/shopifymobileapp/data/models/shopifyAdmin/DraftOrderResponse;)V", 0), Function1<DraftOrderResponse?, Any?> {
    override fun invoke(response: DraftOrderResponse?) {
        (this.receiver as CartFragment).handleDraftOrderResponse(response)
    }
}
