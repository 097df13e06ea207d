/*
 * Turns each result of a question-submission flow into view model updates: a Success status posts
 * the response data to _hulkQuestionResponse, and any other status posts a fixed retry message.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class HulkAppsQuestionCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<Resource<HulkReviewCreateResponse>> {

    override suspend fun emit(value: Resource<HulkReviewCreateResponse>) {
        // Every status other than Success takes the else branch, and the failure text goes to
        // _reviewsResponse.
        if (value.status == Status.Success) {
            viewModel._hulkQuestionResponse.postValue(value.data)
        } else {
            viewModel._reviewsResponse.postValue("Question not submitted, please try again later")  // Update error message in LiveData

        }
    }
}
