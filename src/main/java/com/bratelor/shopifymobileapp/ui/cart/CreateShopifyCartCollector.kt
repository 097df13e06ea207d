/*
 * Forwards a cart creation GraphQL result to the view model. On success the inner data, which may
 * be null, is posted to the checkout response LiveData. On any other status an exception carrying
 * the result message is posted to the error LiveData instead.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class CreateShopifyCartCollector(private val shoppingCartViewModel: ShoppingCartViewModel) :
    FlowCollector<Resource<GraphQLResponseBody<CreateCartData>>> {
    override suspend fun emit(result: Resource<GraphQLResponseBody<CreateCartData>>) {
        if (result.status == Status.Success) {
            shoppingCartViewModel._cartCheckoutResponse.postValue(result.data?.data)
        } else {
            shoppingCartViewModel._errorResponse.postValue(Exception(result.message))
        }
    }

}
