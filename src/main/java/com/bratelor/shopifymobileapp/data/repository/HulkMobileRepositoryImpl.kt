/*
 * Wraps the app's backend REST calls behind the HulkMobileRepository interface. Most methods build
 * a cold flow that, when collected, runs one request through safeApiCall on Dispatchers.IO and
 * emits the single Resource it returns. Collecting the same flow again sends the request again.
 * Some requests go straight to apiService, while others go through top-level request functions,
 * two of which are imported under aliases. collectAppDetails does its own status handling, and
 * getCurrencyRate and the two methods that return Unit run on the caller's dispatcher and produce
 * no Resource.
 */
package com.bratelor.shopifymobileapp.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartConversionBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDetails
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSessionRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppToken
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MobileUserRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryResponse
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SendCustomerTokenRequestBody
import com.bratelor.shopifymobileapp.data.remote.HulkMobileRestInterface
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartPerformRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.ProductSeenRequestBody
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import com.bratelor.shopifymobileapp.data.repository.saveAbandonedCartApi as saveAbandonedCartRequest
import com.bratelor.shopifymobileapp.data.repository.sendAppInstalledData as appInstalledDataRequest

class HulkMobileRepositoryImpl(
    private val context: Context,
    internal val apiService: HulkMobileRestInterface,
    internal val preferences: SharedPreferences,
) : BaseApiResponse(), HulkMobileRepository {

    override suspend fun callAbandonedCartConversionApi(body: AbandonedCartConversionBody):
            Flow<Resource<AppInstallResponse>> {
        // Nothing is sent until a collector subscribes. flowOn moves the request onto IO while the
        // collector keeps its own context; every flow-returning method here follows this pattern.
        return flow {
            emit(safeApiCall {
                abandonedCartConversionRequest(body = body)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun callCartPerformApi(
        body: CartPerformRequestBody,
    ): Flow<Resource<AppInstallResponse>> {
        return flow {
            emit(safeApiCall { cartPerformRequest(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The Resource from safeApiCall is dropped and no dispatcher switch is made, so the call runs
     * on the caller's context and the caller gets no outcome.
     */
    override suspend fun callMobileUserApi(token: String, body: MobileUserRequestBody) {
        safeApiCall { apiService.callMobileUserApi(token = token, body = body) }
    }

    override suspend fun callProductSeenApi(
        body: ProductSeenRequestBody,
    ): Flow<Resource<AppInstallResponse>> {
        return flow {
            emit(safeApiCall { productSeenRequest(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun callSaleProductApi(body: SaleRequestBody):
            Flow<Resource<AppInstallResponse>> {
        return flow {
            emit(safeApiCall { saleProductRequest(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun callSendCustomerTokenApi(body: SendCustomerTokenRequestBody):
            Flow<Resource<ResponseBody>> {
        return flow {
            emit(safeApiCall { sendCustomerTokenRequest(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits one pair of HTTP status code and Resource instead of going through safeApiCall, so
     * callers can branch on the code itself; the device id comes from BaseApplication rather than
     * from a parameter.
     */
    override suspend fun collectAppDetails(token: String, view: String):
            Flow<Pair<Int, Resource<AppDetails>>> {

        return flow {
            try {
                val response = apiService.collectAppDetails(
                    token = token, view = view, deviceId = BaseApplication.deviceId
                )
                // A 404 emits (404, error carrying the status message and the response). A 200
                // whose body is null emits (200, error), which is what lets the !! in the else
                // branch hold.
                if (response.raw().isSuccessful.not() || response.body() == null) {
                    emit(
                        Pair(
                            response.raw().code,
                            Resource.error(
                                response.raw().message,
                                response,
                            )
                        )
                    )
                } else {
                    emit(Pair(response.raw().code, Resource.success(response.body()!!)))
                }
            } catch (e: Exception) {
                // Code 0 marks a failure with no HTTP response, such as a thrown I/O error. The
                // message falls back to toString when the exception has none, so the error text is
                // never null.
                emit(
                    Pair(
                        0,
                        Resource.error(
                            (e.message
                                ?: e.toString()),
                            null
                        )
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun collectAppToken(queryMap: HashMap<String, String>):
            Flow<Resource<AppToken>> {

        return flow {
            emit(
                safeApiCall { appTokenRequest(queryMap = queryMap) }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun collectMultiCurrencies(
        token: String,
        queryMap: HashMap<String, String>
    ): Flow<Resource<ArrayList<MultiCurrencyPojo>>> {

        return flow {
            emit(
                safeApiCall { multiCurrenciesRequest(token = token, queryMap = queryMap) }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getCurrencyRate(queryMap: HashMap<String, String>): MultiCurrencyPojo? {
        // The stored app emblem is sent with every rate request. This method neither catches
        // exceptions nor switches to IO, so both are left to the caller.
        val appEmblem = preferences.getAppEmblem()
        val response = apiService.getCurrencyRate(appEmblem = appEmblem, queryMap = queryMap)

        // Null when the response carries no body; the status code is not passed on, so callers
        // cannot tell the cause of a null.
        return response.body()
    }

    override suspend fun getNotificationHistory(notificationsAPIQuery: HashMap<String, Any?>):
            Flow<Resource<NotificationHistoryResponse>> {

        // This query map takes nullable Any values, unlike the String maps used by the token and
        // currency calls.
        return flow {
            emit(
                safeApiCall { notificationHistoryRequest(notificationsAPIQuery = notificationsAPIQuery) }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun onOffNotifications(
        deviceId: String, status: Int,
    ): Flow<Resource<AppInstallResponse>> {

        return flow {
            emit(
                safeApiCall { onOffNotificationsRequest(deviceId = deviceId, status = status) }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun saveAbandonedCartApi(
        token: String,
        body: AbandonedCartTagsRequestBody,
    ): Flow<Resource<ResponseBody>> {
        return flow {
            // The alias makes this call reach the imported top-level function instead of resolving
            // to this member of the same name and calling itself.
            emit(safeApiCall { saveAbandonedCartRequest(token = token, body = body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun sendAppInstalledData(body: AppInstallRequestBody)
            : Flow<Resource<AppInstallResponse>> {

        return flow {
            // Uses the same aliasing as saveAbandonedCartApi, because this member also shares its
            // name with the top-level function it delegates to.
            emit(safeApiCall { appInstalledDataRequest(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * As with callMobileUserApi, the outcome is discarded and the call runs on the caller's
     * dispatcher.
     */
    override suspend fun sendAppSessionData(body: AppSessionRequestBody) {
        safeApiCall { apiService.sendAppSessionData(body = body) }
    }
}
