package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import com.bratelor.shopifymobileapp.data.remote.BoostRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Boost search and collection filter; both calls take a whole URL. */
class BoostRepositoryImpl(
    private val apiService: BoostRestInterface
) : BaseApiResponse(), BoostRepository {

    /** [queryString] is the query part of a search ("q=...&page=1&limit=20..."). */
    override fun callBoostSearch(queryString: String): Flow<Action<BoostSearchData>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.callBoostSearch("${AppFeatures.urlBoost}search?$queryString") })
    }.flowOn(Dispatchers.IO)

    /** [url] is a whole collection filter URL (AppFeatures.urlBoost + "filter?..."). */
    override fun callBoostProducts(url: String): Flow<Action<BoostSearchData>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.callBoostSearch(url) })
    }.flowOn(Dispatchers.IO)
}
