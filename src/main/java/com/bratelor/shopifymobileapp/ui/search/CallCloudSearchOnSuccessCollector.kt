/*
 * Posts the data of each successful action with non-null data to the view model's cloud search
 * response, then passes every action on unchanged.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.FlowCollector

class CallCloudSearchOnSuccessCollector<T>(
    private val downstream: FlowCollector<Action<T>>,
    private val viewModel: SearchViewModel,
) : FlowCollector<Action<T>> {
    override suspend fun emit(value: Action<T>) {
        if (value is Action.Success<*> && value.data != null) {
            // Data must be a CloudSearchResponse or the cast throws.
            viewModel._cloudSearchProductResponse.postValue(value.data as CloudSearchResponse)
        }
        downstream.emit(value)
    }
}
