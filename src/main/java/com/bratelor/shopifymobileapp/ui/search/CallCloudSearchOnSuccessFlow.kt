/*
 * Wraps an upstream flow of cloud search actions; this wrapper does nothing until collected, then
 * collects the upstream through a CallCloudSearchOnSuccessCollector so successful data reaches the
 * view model before the caller's collector sees it.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallCloudSearchOnSuccessFlow(
    private val flow: Flow<Action<CloudSearchResponse>>,
    private val viewModel: SearchViewModel,
) : Flow<Action<CloudSearchResponse>> {
    override suspend fun collect(collector: FlowCollector<Action<CloudSearchResponse>>) {
        flow.collect(CallCloudSearchOnSuccessCollector(collector, viewModel))
    }
}
