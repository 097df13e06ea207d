/*
 * Delivers a draft order status result to the view model. On success the data goes to the order
 * status LiveData; otherwise an exception with the result message goes to the error LiveData.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderStatusResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class GetStatusOfAnOrderCollector(
        private val shoppingCartViewModel: ShoppingCartViewModel,
        private val orderId: String,

) :
    FlowCollector<Resource<DraftOrderStatusResponse>> {
    override suspend fun emit(result: Resource<DraftOrderStatusResponse>) {
        if (result.status == Status.Success) {
            shoppingCartViewModel._orderStatusResponse.postValue(result.data)
        } else {
            // An attached error response is logged under "getStatusOfAnOrder" with only the order
            // id as its request data.
            result.errorResponse?.let {
                shoppingCartViewModel.apiErrorLogger.saveErrorLog("getStatusOfAnOrder", mapOf("orderId" to orderId), it)
            }
            shoppingCartViewModel._errorResponse.postValue(Exception(result.message))
        }
    }

}
