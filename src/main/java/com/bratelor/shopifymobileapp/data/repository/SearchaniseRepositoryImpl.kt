/*
 * Runs a Searchanise search as a cold flow that emits Action.Loading(true), then the Action
 * safeApiCall2 returns, with the request made on the IO dispatcher when collected.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import com.bratelor.shopifymobileapp.data.remote.SearchaniseRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

class SearchaniseRepositoryImpl(
    private val apiService: SearchaniseRestInterface
) : BaseApiResponse(), SearchaniseRepository {

    /**
     * queryParams is sent unchanged, and no results are cached, so every collection searches
     * again.
     */
    override fun doSearchaniseSearch(queryParams: HashMap<String, Any>): Flow<Action<SearchanizeItemResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getSearchaniseSearch(params = queryParams) })
    }.flowOn(Dispatchers.IO)
}
