/*
 * Passes every Action through to the downstream collector. When the action is an Action.Error, it
 * first posts an Exception built from the error's errorMessage to _errorResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.FlowCollector

class RestockRocketOnErrorCollector<T>(
    private val downstream: FlowCollector<Action<T>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) : FlowCollector<Action<T>> {

    override suspend fun emit(value: Action<T>) {
        if (value is Action.Error) {
            // A null error yields an Exception with a null message.
            productDetailsViewModel._errorResponse.postValue(Exception(value.error?.errorMessage))
        }
        downstream.emit(value)
    }
}
