/*
 * Wraps CartFragment.handleCheckoutGenerateResponse as a one-argument function so a GraphQL
 * checkout response can be delivered as a plain callback; the descriptor names the raw
 * GraphQLResponseBody parameter and a void return.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CartFragmentHandleCheckoutGenerateResponseReference(receiver: Any?) : FunctionReference(1, receiver, CartFragment::class.java, "handleCheckoutGenerateResponse", "handleCheckoutGenerateResponse(Lcom/bratelor/shopifymobileapp/data/models/shopifyGraphQL/GraphQLResponseBody;)V", 0), Function1<GraphQLResponseBody<CheckOutResponseData?>?, Any?> {
    /**
     * Both the body and its CheckOutResponseData may be null and are passed on unchecked.
     */
    override fun invoke(response: GraphQLResponseBody<CheckOutResponseData?>?) {
        (this.receiver as CartFragment).handleCheckoutGenerateResponse(response)
    }
}
