/*
 * Routes each result of a review-creation flow into the view model: a Success status posts the
 * response data to _createHulkReviewsResponse, and any other status posts to _reviewsResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class HulkAppsReviewCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<Resource<HulkReviewCreateResponse>> {

    override suspend fun emit(value: Resource<HulkReviewCreateResponse>) {
        if (value.status == Status.Success) {
            viewModel._createHulkReviewsResponse.postValue(value.data)
        } else {
            // Unlike the question collector, the failure text comes from the Resource itself
            // rather than a fixed string.
            viewModel._reviewsResponse.postValue(value.message)  // Update error message in LiveData

        }
    }
}
