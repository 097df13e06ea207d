/*
 * Delivers a reorder details result for one order to the view model. It posts the data on success
 * and otherwise posts an exception carrying the result message.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderDetailsResponse
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class GetReorderDetailsCollector(
        private val shoppingCartViewModel: ShoppingCartViewModel,
        private val orderId: String,
) :
    FlowCollector<Resource<ReorderDetailsResponse>> {
    override suspend fun emit(result: Resource<ReorderDetailsResponse>) {
        if (result.status == Status.Success) {
            shoppingCartViewModel._reorderDetailsResponse.postValue(result.data)
        } else {
            result.errorResponse?.let {
                // With no request body held here, the error log records a map of the AppFeatures
                // reorder key and the order id as the request data.
                shoppingCartViewModel.apiErrorLogger.saveErrorLog("getReorderDetails", mapOf("token" to AppFeatures.reorderKey,"orderId" to orderId), it)
            }
            shoppingCartViewModel._errorResponse.postValue(Exception(result.message))
        }
    }

}
