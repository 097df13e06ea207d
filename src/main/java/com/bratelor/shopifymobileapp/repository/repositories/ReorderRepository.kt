/*
 * Two cold flows, each running one Reorder request on Dispatchers.IO and emitting its Resource
 * once. AppFeatures.reorderKey is read when the flow is collected, not when the repository is
 * built.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderMasterSettings
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The Reorder app, called with AppFeatures.reorderKey. Each call emits one Resource. */
class ReorderRepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /** orderId is the Shopify order id. */
    suspend fun getReorderDetails(orderId: String): Flow<Resource<ReorderDetailsResponse>> = flow {
        // The key goes out as AppFeatures holds it, with the order id unchanged.
        emit(safeApiCall { rest.getReorderService().getReorderDetails(token = AppFeatures.reorderKey, orderId = orderId) })
    }.flowOn(Dispatchers.IO)

    /**
     * Needs no order id; the key alone selects the settings.
     */
    suspend fun getReorderMasterSettings(): Flow<Resource<ReorderMasterSettings>> = flow {
        emit(safeApiCall { rest.getReorderService().getReorderMasterSettings(token = AppFeatures.reorderKey) })
    }.flowOn(Dispatchers.IO)
}
