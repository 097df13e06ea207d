/*
 * Two cold flows on Dispatchers.IO. One fetches the popup settings, the other sends a shopper's
 * notify-me request, and each emits a single Resource. Both authenticate with the emblem, re-read
 * from preferences on every request, so the settings call and the notify call always use the
 * current value.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.repository.models.responseModel.NotifyMe
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockMasterAppSettings
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockNotifyMeResponse
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Restock Master back-in-stock alerts, called with the app emblem. */
class RestockRepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /**
     * A missing emblem is sent as an empty string.
     */
    private val token: String get() = rest.preferences.getAppEmblem().orEmpty()

    suspend fun getRestockMasterAppSettings(): Flow<Resource<RestockMasterAppSettings>> = flow {
        emit(safeApiCall { rest.getRestockService().getRestockMasterAppSettings(token) })
    }.flowOn(Dispatchers.IO)

    /**
     * body is sent unchanged; the reply's success and message fields report the outcome.
     */
    suspend fun callRestockNotify(body: NotifyMe): Flow<Resource<RestockNotifyMeResponse>> = flow {
        emit(safeApiCall { rest.getRestockService().callRestockNotify(token, body) })
    }.flowOn(Dispatchers.IO)
}
