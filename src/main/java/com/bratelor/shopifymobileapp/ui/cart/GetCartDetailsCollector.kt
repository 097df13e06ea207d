/*
 * Delivers a cart details lookup result to the view model, posting the possibly null data on
 * success. On failure it logs any error response with the request body it was built with. It then
 * posts an exception carrying the result message.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class GetCartDetailsCollector(
        private val shoppingCartViewModel: ShoppingCartViewModel,
        private val body: CartDetailsRequestBody
) : FlowCollector<Resource<GetCartDetailsResponse?>> {
    override suspend fun emit(result: Resource<GetCartDetailsResponse?>) {
        if (result.status == Status.Success) {
            shoppingCartViewModel._getCartDetailsResponse.postValue(result.data)
        } else {
            // Logging is skipped when no error response is attached, but the error LiveData is
            // still posted.
            result.errorResponse?.let {
                shoppingCartViewModel.apiErrorLogger.saveErrorLog("getCartDetails", body, it)
            }
            shoppingCartViewModel._errorResponse.postValue(Exception(result.message))
        }
    }

}
