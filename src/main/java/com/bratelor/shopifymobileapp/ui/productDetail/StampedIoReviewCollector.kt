/*
 * Turns each result of a review-creation flow into a status message for the user: a Success status
 * posts a confirmation and every other status posts a retry request, both to the view model's
 * _reviewsResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOCreateReviewResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

class StampedIoReviewCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<Resource<StampedIOCreateReviewResponse>> {

    override suspend fun emit(value: Resource<StampedIOCreateReviewResponse>) {
        // The response data is never read here; only the status decides which message is posted.
        if (value.status == Status.Success)
            viewModel._reviewsResponse.postValue("Review submitted successfully")  // Update success message in LiveData
        else
            viewModel._reviewsResponse.postValue("Review not submitted, please try again later")  // Update error message in LiveData

    }
}
