/*
 * Wraps the one cloud search request in a cold Flow that emits Loading(true) and then the Action
 * that safeApiCall2 builds from the reply, with the request run on Dispatchers.IO. requestBody
 * goes out unchanged, so every search option comes from the caller.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchRequestBody
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse
import com.bratelor.shopifymobileapp.data.remote.CloudSearchRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CloudSearchRepositoryImpl(
    private val apiService: CloudSearchRestInterface
) : BaseApiResponse(), CloudSearchRepository {

    override fun doCloudSearch(requestBody: CloudSearchRequestBody): Flow<Action<CloudSearchResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.doCloudSearch(body = requestBody) })
    }.flowOn(Dispatchers.IO)
}
