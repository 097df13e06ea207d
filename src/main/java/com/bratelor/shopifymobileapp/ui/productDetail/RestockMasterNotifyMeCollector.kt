/*
 * Handles the result of a restock notify-me request. Success posts the response data to
 * _restockNotifyMeResponse. Any other status logs the failure through the view model's
 * apiErrorLogger, together with the request payload, and posts an Exception to _errorResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.NotifyMe
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockNotifyMeResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * notifyMePayload is used only so that a failed call can be logged together with the request that
 * caused it.
 */
internal class RestockMasterNotifyMeCollector<T>(
    private val productDetailsViewModel: ProductDetailsViewModel,
    private val notifyMePayload: NotifyMe
) : FlowCollector<Resource<RestockNotifyMeResponse>> {

    override suspend fun emit(resource: Resource<RestockNotifyMeResponse>) {
        if (resource.status == Status.Success) {
            productDetailsViewModel._restockNotifyMeResponse.postValue(resource.data)
        } else {
            // Log the error if available
            if (resource.errorResponse != null) {
                // The string "callRestockMasterNotifyMe" tags the saved log entry, and the
                // Exception below is posted whether or not logging ran.
                productDetailsViewModel.apiErrorLogger.saveErrorLog(
                    "callRestockMasterNotifyMe",
                    notifyMePayload,
                    resource.errorResponse
                )
            }

            // Post the error to the ViewModel
            productDetailsViewModel._errorResponse.postValue(Exception(resource.message))
        }
    }
}
