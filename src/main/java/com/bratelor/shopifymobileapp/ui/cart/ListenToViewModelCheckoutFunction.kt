/*
 * Function object that forwards each nullable GraphQL response body holding CheckOutResponseData
 * to the activity's handleCheckoutGenerateResponse, so the activity alone decides how errors and
 * null bodies are treated.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody

internal class ListenToViewModelCheckoutFunction(
    private val activity: ShoppingCartActivity
) : (GraphQLResponseBody<CheckOutResponseData>?) -> Unit {

    override fun invoke(graphQLResponseBody: GraphQLResponseBody<CheckOutResponseData>?) {
        activity.handleCheckoutGenerateResponse(graphQLResponseBody)
    }
}
