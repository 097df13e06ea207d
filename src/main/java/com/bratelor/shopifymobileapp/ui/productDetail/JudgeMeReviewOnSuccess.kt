package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Transform action to store review result and forward it
class JudgeMeReviewOnSuccess(
    private val transform: Flow<Action<JudgeMeReviewCreateResponse>>,
    private val viewModel: ProductDetailsViewModel
) {
    // Collect and process the responses
    suspend fun collectInto(downstream: FlowCollector<Action<JudgeMeReviewCreateResponse>>) {
        // Suspends until the upstream flow completes, handling each response in order.
        transform.collect { response ->
            if (response is Action.Success && response.data != null) {
                // Post success message to the viewModel
                viewModel._reviewsResponse.postValue("Review submitted successfully")
            }
            // Every response is passed on after any message is posted, so downstream still sees
            // errors and successes with null data.
            downstream.emit(response)
        }
    }
}
