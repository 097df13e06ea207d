/*
 * Each public method names one OST endpoint as a lambda and hands it to call. call returns a cold
 * flow that, when collected, fetches the OST client, runs the request on Dispatchers.IO and emits
 * the Resource from safeApiCall once. The tracker key is read per request, and both order lookups
 * ask for the same extra data through INCLUDE.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.OSTSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestInterface
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/** The order tracker (OST), called with AppFeatures.orderTrackerKey. Each call emits one Resource. */
class OSTRepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /**
     * Read from AppFeatures every time, so a key set later still applies; a null key is sent as an
     * empty string.
     */
    private val token: String get() = AppFeatures.orderTrackerKey.orEmpty()

    /**
     * Shared builder: apiCall runs with the OST client as receiver, so each caller names only the
     * endpoint and its arguments.
     */
    private fun <T : Any> call(apiCall: suspend RestInterface.() -> Response<T>): Flow<Resource<T>> = flow {
        emit(safeApiCall { rest.getOSTService().apiCall() })
    }.flowOn(Dispatchers.IO)

    suspend fun getOSTSettings(): Flow<Resource<OSTSettingsResponse>> =
        call { getOSTSettings(token = token) }

    /** orderId is the Shopify order id; the answer includes line items and shipments. */
    suspend fun getOrderDetails(orderId: String): Flow<Resource<OrderDetail>> =
        call { getOrderDetails(token = token, orderId = orderId, include = INCLUDE) }

    /** orderId is the order number the customer sees; found only together with its email. */
    suspend fun getOrderByEmail(orderId: String, email: String): Flow<Resource<OrderDetail>> =
        call { getOrderByEmail(token = token, orderId = orderId, email = email, include = INCLUDE) }

    /** page counts from 1, 20 orders a page. */
    suspend fun getEmailOrders(email: String, page: Int): Flow<Resource<OrderEmailSearchResponse>> =
        call { getEmailOrders(token = token, email = email, page = page.toString()) }

    /**
     * Unlike getOrderDetails, no include list is sent, and the reply is parsed into the
     * shopifyAdmin order model.
     */
    suspend fun getOSTOrderDetails(orderId: String): Flow<Resource<OrderDetailModel>> =
        call { getOSTOrderDetails(token = token, orderId = orderId) }

    private companion object {
        /**
         * Comma-separated list of the related data the two order lookups ask the service to add.
         */
        const val INCLUDE = "lineitems,fulfillments"
    }
}
