/*
 * Talks to Return Prime through cold flows that each emit Action.Loading(true) and then one Action
 * from safeApiCall2, with the request made on the IO dispatcher. It checks whether a shop is
 * served and fetches order data either by query parameters or by a ready url. Orders come back as
 * raw ResponseBody, so the caller parses them.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.remote.ReturnPrimeRestInterface
import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.util.HashMap

class ReturnPrimeRepositoryImpl(
    private val apiService: ReturnPrimeRestInterface
) : BaseApiResponse(), ReturnPrimeRepository {

    /** Asks Return Prime whether it serves [shop]; the app holds no channel token. */
    override fun isAppAuthentic(shop: String?): Flow<Action<ApiStatus>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.returnPrimeAuthentication(token = null, store = shop) })
    }.flowOn(Dispatchers.IO)

    override fun fetchOrder(params: HashMap<String, Any>): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.returnPrimeFetchOrder(params = params) })
    }.flowOn(Dispatchers.IO)

    /**
     * Overload of the map-based fetchOrder; here the caller passes a complete url instead of
     * parameters.
     */
    override fun fetchOrder(url: String): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.returnPrimeFetchOrder(url = url) })
    }.flowOn(Dispatchers.IO)
}
