package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Transform action to handle error during review creation
class YotpoReviewOnError(
    private val transform: Flow<Action<ResponseBody>>,
    private val viewModel: ProductDetailsViewModel
) {
    // Collect and process the responses
    suspend fun collectInto(downstream: FlowCollector<Action<ResponseBody>>) {
        // Only Action.Error posts a message here. Every other response passes through unchanged.
        transform.collect { response ->
            if (response is Action.Error) {
                // Post error message to the viewModel
                viewModel._reviewsResponse.postValue("Review not submitted, please try again later")
            }
            // Errors are still forwarded after the message, so downstream can react to them too.
            downstream.emit(response)
        }
    }
}
