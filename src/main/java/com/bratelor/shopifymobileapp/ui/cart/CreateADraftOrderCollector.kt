/*
 * Routes the result of creating a draft order into the shopping cart view model's LiveData.
 * Success with data posts the draft order, and success without data posts a "No content"
 * exception. Any other status first logs an attached error response under "createADraftOrder" with
 * the request body. It then posts an exception built from the result message.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class CreateADraftOrderCollector(private val shoppingCartViewModel: ShoppingCartViewModel,private val requestBody: DraftOrderRequestBody) :
    FlowCollector<Resource<DraftOrderResponse>> {
    override suspend fun emit(result: Resource<DraftOrderResponse>) {
        if (result.status == Status.Success) {
            result.data?.let {
                shoppingCartViewModel._draftOrderResponse.postValue(it)
            } ?: shoppingCartViewModel._errorResponse.postValue(Exception("No content"))
        } else {
            result.errorResponse?.let {
                shoppingCartViewModel.apiErrorLogger.saveErrorLog("createADraftOrder", requestBody, it)
            }
            shoppingCartViewModel._errorResponse.postValue(Exception(result.message))
        }
    }

}
