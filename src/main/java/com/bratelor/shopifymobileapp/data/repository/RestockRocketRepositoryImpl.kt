/*
 * Sends one Restock Rocket notify-me request as a cold flow. Collecting it emits
 * Action.Loading(true), then the Action that safeApiCall2 builds from the call, with the request
 * made on the IO dispatcher.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketRequest
import com.bratelor.shopifymobileapp.data.remote.RestockRocketRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

class RestockRocketRepositoryImpl(
    private val apiService: RestockRocketRestInterface
) : BaseApiResponse(), RestockRocketRepository {

    /**
     * The caller supplies the full url, which is passed to the service along with the body.
     */
    override fun callNotifyMe(url: String, requestBody: RestockRocketRequest): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.callNotifyMe(url = url, body = requestBody) })
    }.flowOn(Dispatchers.IO)
}
