/*
 * Wraps an upstream flow of search item actions; this wrapper does nothing until collected, then
 * collects the upstream through a DoSearchaniseSearchOnSuccessCollector so successful data is
 * posted before the caller's collector sees it.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoSearchaniseSearchOnSuccessFlow(
    private val flow: Flow<Action<SearchanizeItemResponse>>,
    private val viewModel: SearchViewModel
) : Flow<Action<SearchanizeItemResponse>> {
    override suspend fun collect(collector: FlowCollector<Action<SearchanizeItemResponse>>) {
        flow.collect(DoSearchaniseSearchOnSuccessCollector(collector, viewModel))
    }
}
