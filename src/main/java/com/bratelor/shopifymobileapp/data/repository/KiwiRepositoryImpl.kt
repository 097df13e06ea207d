/*
 * Fetches a Kiwi sizing chart as a cold flow that emits Action.Loading(true) and then the Action
 * from safeApiCall2, running the request on the IO dispatcher once collected.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.kiwi.KiwiSizingResponse
import com.bratelor.shopifymobileapp.data.remote.KiwiRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

class KiwiRepositoryImpl(
    private val apiService: KiwiRestInterface
) : BaseApiResponse(), KiwiRepository {

    /**
     * queryParams goes to the service as given; each collection of the flow repeats the request.
     */
    override fun getSizingChart(queryParams: HashMap<String, Any>): Flow<Action<KiwiSizingResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getSizingChart(params = queryParams) })
    }.flowOn(Dispatchers.IO)
}
