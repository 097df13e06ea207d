package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Transform action to handle successful review creation
class YotpoReviewOnSuccess(
    private val transform: Flow<Action<ResponseBody>>,
    private val viewModel: ProductDetailsViewModel
) {
    // Collect and process the responses
    suspend fun collectInto(downstream: FlowCollector<Action<ResponseBody>>) {
        // A success with null data posts no message.
        transform.collect { response ->
            if (response is Action.Success && response.data != null) {
                // Post success message to the viewModel
                viewModel._reviewsResponse.postValue("Review submitted successfully")
            }
            // Every response is forwarded after any message is posted, whether it succeeded or
            // not.
            downstream.emit(response)
        }
    }
}
