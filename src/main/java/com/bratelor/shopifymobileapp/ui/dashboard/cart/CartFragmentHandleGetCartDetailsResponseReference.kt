/*
 * Function reference delivering a nullable GetCartDetailsResponse to the receiver's
 * handleGetCartDetailsResponse. The receiver is stored untyped and cast to CartFragment inside
 * invoke, so a null response reaches the handler unchanged.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentHandleGetCartDetailsResponseReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "handleGetCartDetailsResponse", "handleGetCartDetailsResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/GetCartDetailsResponse;)V", 0), Function1<GetCartDetailsResponse?, Any?> {
    override fun invoke(response: GetCartDetailsResponse?) {
        (this.receiver as CartFragment).handleGetCartDetailsResponse(response)
    }
}
