/*
 * Posts an exception carrying each error action's message to the view model's error response, then
 * passes every action on unchanged.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.FlowCollector

class DoSearchaniseSearchOnErrorCollector<T>(
    private val downstream: FlowCollector<Action<T>>,
    private val viewModel: SearchViewModel
) : FlowCollector<Action<T>> {
    override suspend fun emit(value: Action<T>) {
        if (value is Action.Error) {
            // A null error gives a message-less exception.
            viewModel._errorResponse.postValue(Exception(value.error?.errorMessage))
        }
        downstream.emit(value)
    }
}
