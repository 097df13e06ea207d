/*
 * Routes each result of a review-helpful request into the product details view model. Successful
 * data goes to mHulkReviewHelpfulResponse, and any other status becomes an Exception posted to
 * _errorResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewHelpfulResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

internal class HulkReviewHelpfulCollector<T>(
    private val productDetailsViewModel: ProductDetailsViewModel
) : FlowCollector<Resource<HulkReviewHelpfulResponse>> {

    override suspend fun emit(resource: Resource<HulkReviewHelpfulResponse>) {
        // Every status other than Status.Success takes the error branch, so only a success updates
        // mHulkReviewHelpfulResponse.
        if (resource.status == Status.Success) {
            productDetailsViewModel.mHulkReviewHelpfulResponse.postValue(resource.data)
        } else {
            productDetailsViewModel._errorResponse.postValue(Exception(resource.message))
        }
    }
}
