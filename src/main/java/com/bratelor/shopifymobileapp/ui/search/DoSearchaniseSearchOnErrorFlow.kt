/*
 * Wraps an upstream flow of search item actions; collecting it runs the upstream through a
 * DoSearchaniseSearchOnErrorCollector, so errors reach the view model's error response before the
 * caller's collector sees them.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoSearchaniseSearchOnErrorFlow(
    private val flow: Flow<Action<SearchanizeItemResponse>>,
    private val viewModel: SearchViewModel
) : Flow<Action<SearchanizeItemResponse>> {
    override suspend fun collect(collector: FlowCollector<Action<SearchanizeItemResponse>>) {
        flow.collect(DoSearchaniseSearchOnErrorCollector(collector, viewModel))
    }
}
