/*
 * Passes every Action through to the downstream collector unchanged. When the action is an
 * Action.Error, it first posts a fixed retry message to _reviewsResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.FlowCollector

class JudgeMeReviewOnErrorCollector<T>(
    private val downstream: FlowCollector<Action<T>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) : FlowCollector<Action<T>> {

    override suspend fun emit(value: Action<T>) {
        if (value is Action.Error) {
            value.error
            productDetailsViewModel._reviewsResponse.postValue("Review not submitted, please try again later")
        }
        // Forwarding runs after the message is posted, for errors and successes alike.
        downstream.emit(value)
    }
}
