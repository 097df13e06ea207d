/*
 * Forwards a checkout URL GraphQL result to the view model. On success the whole response body,
 * not only its inner data, is posted to the checkout generation LiveData. On any other status an
 * exception with the result message goes to the error LiveData.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class GenerateCheckoutUrlCollector(private val shoppingCartViewModel: ShoppingCartViewModel) :
    FlowCollector<Resource<GraphQLResponseBody<CheckOutResponseData>>> {
    override suspend fun emit(result: Resource<GraphQLResponseBody<CheckOutResponseData>>) {
        if (result.status == Status.Success) {
            shoppingCartViewModel._checkoutGenerateResponse.postValue(result.data)
        } else {
            shoppingCartViewModel._errorResponse.postValue(Exception(result.message))
        }
    }

}
