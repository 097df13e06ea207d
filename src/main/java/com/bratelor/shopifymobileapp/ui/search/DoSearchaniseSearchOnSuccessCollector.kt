/*
 * Posts the data of each successful action with non-null data to the view model's item response,
 * then passes every action on unchanged.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.FlowCollector

class DoSearchaniseSearchOnSuccessCollector<T>(
    private val downstream: FlowCollector<Action<T>>,
    private val viewModel: SearchViewModel
) : FlowCollector<Action<T>> {
    override suspend fun emit(value: Action<T>) {
        if (value is Action.Success<*> && value.data != null) {
            // Data must be a SearchanizeItemResponse or the cast throws.
            viewModel._searchaniseProductsResponse.postValue(value.data as SearchanizeItemResponse)
        }
        downstream.emit(value)
    }
}
