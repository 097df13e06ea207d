/*
 * Passes every Action to the downstream collector. When the action is an Action.Success carrying
 * non-null data, it first posts a fixed thank-you message to _restockRocketResponse.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.FlowCollector

class RestockRocketOnSuccessCollector<T>(
    private val downstream: FlowCollector<Action<T>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) : FlowCollector<Action<T>> {

    override suspend fun emit(value: Action<T>) {
        if (value is Action.Success) {
            // A success whose data is null posts nothing, but it is still forwarded.
            value.data?.let {
                productDetailsViewModel._restockRocketResponse.postValue("Thank you! We will notify you when the product is available.")
            }
        }
        downstream.emit(value)
    }
}
