/*
 * Declares the suspend calls of the Hulk mobile service. They cover cart and product events, app
 * install and session data, the app token and details, currencies, and notifications. Twelve
 * methods return a Flow of Resource values. callMobileUserApi and sendAppSessionData return
 * nothing, and getCurrencyRate returns a nullable rate directly. callMobileUserApi,
 * saveAbandonedCartApi, collectAppDetails and collectMultiCurrencies take a token as a separate
 * argument, beside their body, view or query map.
 */
package com.bratelor.shopifymobileapp.data.repository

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
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartPerformRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.ProductSeenRequestBody
import com.bratelor.shopifymobileapp.repository.service.Resource

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface HulkMobileRepository {

    suspend fun callCartPerformApi(body: CartPerformRequestBody): Flow<Resource<AppInstallResponse>>

    suspend fun callSaleProductApi(body: SaleRequestBody): Flow<Resource<AppInstallResponse>>

    suspend fun callProductSeenApi(body: ProductSeenRequestBody): Flow<Resource<AppInstallResponse>>

    suspend fun callSendCustomerTokenApi(body: SendCustomerTokenRequestBody): Flow<Resource<ResponseBody>>

    /**
     * Returns nothing, so callers only wait for the call to finish and read no result.
     */
    suspend fun callMobileUserApi(token: String, body: MobileUserRequestBody)

    suspend fun callAbandonedCartConversionApi(body: AbandonedCartConversionBody): Flow<Resource<AppInstallResponse>>

    /**
     * The token travels apart from the body, as in callMobileUserApi.
     */
    suspend fun saveAbandonedCartApi(token: String, body: AbandonedCartTagsRequestBody): Flow<Resource<ResponseBody>>

    /**
     * The query map holds only String values, unlike getNotificationHistory, whose map allows
     * nullable Any values.
     */
    suspend fun collectAppToken(queryMap: HashMap<String, String>): Flow<Resource<AppToken>>

    /**
     * Each emitted value pairs an Int with the Resource, so the collector gets that number
     * together with every details result.
     */
    suspend fun collectAppDetails(token: String, view: String): Flow<Pair<Int, Resource<AppDetails>>>

    suspend fun collectMultiCurrencies(token: String, queryMap: HashMap<String, String>): Flow<Resource<ArrayList<MultiCurrencyPojo>>>

    /**
     * Returns the rate itself, or null, instead of a Flow, so the caller awaits one value in
     * place.
     */
    suspend fun getCurrencyRate(queryMap: HashMap<String, String>): MultiCurrencyPojo?

    suspend fun sendAppInstalledData(body: AppInstallRequestBody): Flow<Resource<AppInstallResponse>>

    /**
     * Like callMobileUserApi, it yields no result, only completion.
     */
    suspend fun sendAppSessionData(body: AppSessionRequestBody)

    /**
     * status is passed as an int, not a boolean.
     */
    suspend fun onOffNotifications(deviceId: String, status: Int): Flow<Resource<AppInstallResponse>>

    /**
     * Values may be null or of any type.
     */
    suspend fun getNotificationHistory(notificationsAPIQuery: HashMap<String, Any?>): Flow<Resource<NotificationHistoryResponse>>
}
