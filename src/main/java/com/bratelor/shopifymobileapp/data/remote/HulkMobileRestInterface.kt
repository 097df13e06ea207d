/*
 * Declares the calls to the app's own backend. collectAppToken runs without Authorization and
 * returns the store's encrypted app token. The other store calls send the emblem built from it
 * ("Bearer <app token>") in a header. The tracking posts (session, install, cart, sale,
 * product-seen, abandoned-cart conversion) send no header and name the shop and device in their
 * bodies. Each call is a suspend function returning a Retrofit Response.
 */
package com.bratelor.shopifymobileapp.data.remote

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
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's own backend, relative to AppFeatures.urlHMBA. Store calls carry the app emblem
 * ("Bearer <app token>") as Authorization; tracking calls name the shop and device in the body.
 */
interface HulkMobileRestInterface {

    /** The store's encrypted app token; the query names the shop ("shop"). */
    @GET("app-token")
    suspend fun collectAppToken(@QueryMap queryMap: HashMap<String, String>): Response<AppToken>

    /**
     * view and deviceId are non-null Strings, so both are always sent as query parameters.
     */
    @GET("app-details")
    suspend fun collectAppDetails(
        @Header("Authorization") token: String,
        @Query("view") view: String,
        @Query("deviceId") deviceId: String,
    ): Response<AppDetails>

    @GET("currencies")
    suspend fun collectMultiCurrencies(
        @Header("Authorization") authToken: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<ArrayList<MultiCurrencyPojo>>

    /** The rate of the currency named by the query ("iso"). */
    @GET("currency-rate")
    suspend fun getCurrencyRate(
        @Header("Authorization") appEmblem: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<MultiCurrencyPojo>

    /**
     * Sent without Authorization. AppInstallResponse is the reply type shared by most tracking
     * posts.
     */
    @POST("app-session")
    suspend fun sendAppSessionData(@Body body: AppSessionRequestBody): Response<AppInstallResponse>

    /**
     * Unlike the other posts that return AppInstallResponse, mobile-user takes the Authorization
     * header.
     */
    @POST("mobile-user")
    suspend fun callMobileUserApi(
        @Header("Authorization") token: String,
        @Body body: MobileUserRequestBody,
    ): Response<AppInstallResponse>

    /**
     * Install, cart, sale, conversion and product-seen posts all go without a header; their bodies
     * carry everything the backend needs.
     */
    @POST("app-installed")
    suspend fun sendAppInstalledData(@Body body: AppInstallRequestBody): Response<AppInstallResponse>

    @POST("cart-perform")
    suspend fun callCartPerformApi(@Body body: CartPerformRequestBody): Response<AppInstallResponse>

    @POST("sale")
    suspend fun callSaleProductApi(@Body body: SaleRequestBody): Response<AppInstallResponse>

    /**
     * Saving an abandoned cart needs Authorization and returns a raw ResponseBody that the caller
     * reads itself.
     */
    @POST("abandoned-cart")
    suspend fun saveAbandonedCartApi(
        @Header("Authorization") token: String,
        @Body body: AbandonedCartTagsRequestBody,
    ): Response<ResponseBody>

    /**
     * The conversion post takes no header, unlike saving the cart, and returns the shared tracking
     * reply.
     */
    @POST("abandoned-cart/conversion")
    suspend fun callAbandonedCartConversionApi(@Body body: AbandonedCartConversionBody): Response<AppInstallResponse>

    @POST("product-seen")
    suspend fun callProductSeenApi(@Body body: ProductSeenRequestBody): Response<AppInstallResponse>

    /**
     * Sending the customer token needs the emblem, and its raw ResponseBody is left for the caller
     * to read.
     */
    @POST("customer-token")
    suspend fun callSendCustomerTokenApi(
        @Header("Authorization") emblem: String,
        @Body body: SendCustomerTokenRequestBody,
    ): Response<ResponseBody>

    /** One page of the device's notifications; the query names the device ("deviceId") and "page". */
    @GET("notifications")
    suspend fun getNotificationHistory(
        @Header("Authorization") emblem: String,
        @QueryMap notificationsAPIQuery: HashMap<String, Any?>,
    ): Response<NotificationHistoryResponse>

    /** Switches the device's notifications on (1) or off (0). */
    @FormUrlEncoded
    @POST("notifications/status")
    suspend fun onOffNotifications(
        @Header("Authorization") emblem: String,
        @Field("deviceId") deviceId: String,
        @Field("status") status: Int,
    ): Response<AppInstallResponse>
}
