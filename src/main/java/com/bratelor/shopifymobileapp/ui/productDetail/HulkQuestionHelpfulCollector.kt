/*
 * Routes each result of a question-helpful request into the product details view model. Successful
 * data goes to mHulkQuestionHelpfulResponse, and any other status becomes an Exception posted to
 * _errorResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkQuestionHelpfulResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

internal class HulkQuestionHelpfulCollector<T>(
    private val productDetailsViewModel: ProductDetailsViewModel
) : FlowCollector<Resource<HulkQuestionHelpfulResponse>> {

    override suspend fun emit(resource: Resource<HulkQuestionHelpfulResponse>) {
        // Every status other than Status.Success lands in the error branch, and the Exception
        // carries the resource's message as its text.
        if (resource.status == Status.Success) {
            productDetailsViewModel.mHulkQuestionHelpfulResponse.postValue(resource.data)
        } else {
            productDetailsViewModel._errorResponse.postValue(Exception(resource.message))
        }
    }
}
