/*
 * Declares, through Retrofit annotations, the HTTP requests the app sends to several outside
 * services: email-list signup, order lookup, cart and draft-order helpers, restock and reorder
 * apps, two product-review apps, reverse geocoding and a subscription billing API. Retrofit turns
 * the interface into a client, and each path is resolved against the base URL of the Retrofit
 * instance that built it, so a path only reaches its service through an instance configured with
 * that service's base URL. Every method suspends and returns a Response, so an HTTP error status
 * arrives as a Response whose isSuccessful is false instead of as an exception, while connection
 * failures still throw. The interface holds no state and needs no call order.
 */
package com.bratelor.shopifymobileapp.repository.service

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.RechargeCheckout
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.RechargeCheckoutModel
import com.bratelor.shopifymobileapp.repository.models.requestBody.CancelSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.CreateHulkAppsQuestionRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.MailChimpSubscriber
import com.bratelor.shopifymobileapp.repository.models.requestBody.SkipSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateRechargeAddressRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderFrequencyRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderQuantityRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestionsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsReviewsSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkQuestionHelpfulResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewHelpfulResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewsHelpfulRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.Instagram2
import com.bratelor.shopifymobileapp.repository.models.responseModel.KlaviyoSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.NotifyMe
import com.bratelor.shopifymobileapp.repository.models.responseModel.OSTSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.PlaceDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlanResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSellingPlanResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderMasterSettings
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockMasterAppSettings
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockNotifyMeResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOCreateReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOQAsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.VolumeDiscountInfo
import com.bratelor.shopifymobileapp.repository.repositories.MainChimpSuccess
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import java.util.HashMap

/**
 * Default arguments such as the JSON Accept and Content-Type headers are filled in by Kotlin
 * before the Retrofit proxy sees the call, so overriding one affects only that request. A header
 * given an empty string is still sent, with an empty value.
 */
interface RestInterface {

    /**
     * appEmblem is sent unchanged as the Authorization header, so the caller must pass the
     * complete header value.
     */
    @GET("api/instagram_feed")
    suspend fun getInstaImages(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") appEmblem: String,
        @Header("Content-Type") contentType: String = "application/json"
    ): Response<Instagram2>

    /**
     * The default Authorization comes from AppFeatures.mailChimpKey and is evaluated on every call
     * that omits token. listId is percent-encoded into the path, so a slash inside it is sent as
     * %2F and does not add a path segment.
     */
    @POST("lists/{listId}/members")
    suspend fun addSubscriberToMailChimp(
        @Header("Authorization") token: String = AppFeatures.mailChimpKey,
        @Path("listId") id: String,
        @Body subscriber: MailChimpSubscriber
        ): Response<MainChimpSuccess>

    /**
     * This method adds no Authorization header. The reply stays an unparsed ResponseBody, which
     * the caller must read or close to release the connection.
     */
    @POST("list/{list_id}/subscribe")
    suspend fun addSubscriberToKlaviyo(
        @Path("list_id") id: String,
        @Body subscriber: KlaviyoSubscriptionRequest
        ): Response<ResponseBody>

    /**
     * No headers are set here; the body is serialized by whatever converter the Retrofit instance
     * has registered.
     */
    @POST("create_draft_order")
    suspend fun createADraftOrder(@Body body: DraftOrderRequestBody): Response<DraftOrderResponse>

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root and drops any
     * path segment of the base URL. getEmailOrders and getOSTOrderDetails use relative paths and
     * keep that segment.
     */
    @GET("/api/public/v1/orders/order-info")
    suspend fun getOrderDetails(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Accept") accept: String = "application/json",
        @Query("order_id") orderId: String,
        @Query("include") include: String
    ): Response<OrderDetail>

    /**
     * The path is root-anchored, as in getOrderDetails. Query parameters are appended in
     * declaration order: order_id, then email, then include.
     */
    @GET("/api/public/v1/orders/order-by-email")
    suspend fun getOrderByEmail(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Accept") accept: String = "application/json",
        @Query("order_id") orderId: String,
        @Query("email") email: String,
        @Query("include") include: String
    ): Response<OrderDetail>

    /**
     * All three values, key included, travel as query parameters and so appear in the request URL.
     * sensor is a String, so the caller chooses its literal text.
     */
    @GET("geocode/json")
    suspend fun getCountryCode(
        @Query("latlng") latlong: String,
        @Query("sensor") sensor: String,
        @Query ("key") key: String
    ): Response<PlaceDetailsResponse>

    /**
     * Called with only token, email and page "2", the defaults give the query
     * include=lineitems,fulfillments, then email, page=2 and limit=20, in that order. page and
     * limit are Strings, so no numeric range is checked before sending.
     */
    @GET("api/public/v1/orders")
    suspend fun getEmailOrders(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Accept") accept: String = "application/json",
        @Query("include") include: String = "lineitems,fulfillments",
        @Query("email") email: String,
        @Query("page") page: String,
        @Query("limit") limit: String = "20"
    ): Response<OrderEmailSearchResponse>

    @POST("get_cart_details")
    suspend fun getCartDetails(@Body body: CartDetailsRequestBody): Response<GetCartDetailsResponse>

    /**
     * Each map entry becomes one query parameter whose value is the entry's toString(), so a value
     * of 10 is sent as 10. Retrofit rejects null keys and null values, and the parameters follow
     * HashMap iteration order rather than insertion order.
     */
    @GET("get_mobile_details")
    suspend fun getVolumeDiscountOfferTable(
        @QueryMap options: HashMap<String, Any>
    ): Response<VolumeDiscountInfo>

    @POST("restock_notifier/frontend/add_notifier")
    suspend fun callRestockNotify(@Header("Authorization") token: String, @Body body: NotifyMe) : Response<RestockNotifyMeResponse>

    @POST("restock_notifier/frontend/mobile_app_api")
    suspend fun getRestockMasterAppSettings(@Header("Authorization") token: String) : Response<RestockMasterAppSettings>

    @GET("order/{order_id}")
    suspend fun getReorderDetails(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: String,
        @Header("Accept") accept: String = "application/json",
        @Header("Content-Type") contentType: String = "application/json"
    ): Response<ReorderDetailsResponse>

    @GET("get-banner-settings")
    suspend fun getReorderMasterSettings(
        @Header("Authorization") token: String,
        @Header("Accept") accept: String = "application/json",
        @Header("Content-Type") contentType: String = "application/json"
    ): Response<ReorderMasterSettings>

    @GET("api/public/v1/settings")
    suspend fun getOSTSettings(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Accept") accept: String = "application/json"
    ): Response<OSTSettingsResponse>

    /**
     * Here the order id sits in the path, while getOrderDetails sends it as the order_id query.
     * The reply is parsed into OrderDetailModel, not OrderDetail.
     */
    @GET("api/public/v1/orders/shopify-order-info/{order_id}")
    suspend fun getOSTOrderDetails(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: String,
        @Header("Accept") accept: String = "application/json"
    ): Response<OrderDetailModel>

    /**
     * Authentication goes in the X-Recharge-Access-Token header instead of Authorization, as in
     * every subscription and address call below.
     */
    @POST("checkouts")
    suspend fun doRechargeCheckout(@Header("X-Recharge-Access-Token") token: String, @Body body: RechargeCheckout): Response<RechargeCheckoutModel>

    /**
     * token is forwarded unchanged as Authorization, so it must already hold the complete header
     * value; getHulkReviewsSettings follows the same rule.
     */
    @GET("custom-fields")
    suspend fun getHulkAppsReviewCustomFields(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String): Response<HulkAppsReviewsSettingsResponse>

    @GET("settings")
    suspend fun getHulkReviewsSettings(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String): Response<HulkReviewSettingsResponse>

    @Multipart
    @POST("reviews")
    suspend fun createHulkAppsReview(
        @Header("Authorization") token: String,
        @Header("x-shopify-customer-id") customerId: String,
        @Part("product_id") product_id: RequestBody,
        @Part("author") author: RequestBody,
        @Part("email") email: RequestBody,
        @Part("rating") rating: RequestBody,
        @Part("title") title: RequestBody,
        @Part("body") body: RequestBody,
        @Part("custom_fields[]") customFields: ArrayList<@JvmSuppressWildcards RequestBody>,
        @Part files: ArrayList<@JvmSuppressWildcards MultipartBody.Part>,
        @Header("Accept") accept: String = "application/json",
    ): Response<HulkReviewCreateResponse>

    /**
     * pageNo is sent as its decimal text with no range check, so 0 or a negative page reaches the
     * server unchanged; getHulkAppsReviews behaves the same way.
     */
    @GET("questions")
    suspend fun getHulkAppsQuestions(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String,
        @Header("x-shopify-customer-id") customerId: String,
        @Query("product_id") productId: String,
        @Query("page") pageNo: Int
    ): Response<HulkAppsQuestionsResponse>

    @GET("reviews")
    suspend fun getHulkAppsReviews(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String,
        @Header("x-shopify-customer-id") customerId: String,
        @Query("product_id") productId: String,
        @Query("page") pageNo: Int
    ): Response<HulkReviewResponse>

    /**
     * The reply is parsed with HulkReviewCreateResponse, the same model that createHulkAppsReview
     * uses.
     */
    @POST("questions")
    suspend fun createHulkAppsQuestion(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String,
        @Header("x-shopify-customer-id") customerId: String,
        @Body body: CreateHulkAppsQuestionRequestBody
    ): Response<HulkReviewCreateResponse>

    /**
     * Both helpful calls share the HulkReviewsHelpfulRequestBody type; only the path id and the
     * reply model differ.
     */
    @POST("reviews/{reviewId}/helpful")
    suspend fun addReviewsHelpful(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String,
        @Header("x-shopify-customer-id") customerId: String,
        @Path("reviewId") reviewId: String,
        @Body body: HulkReviewsHelpfulRequestBody
    ): Response<HulkReviewHelpfulResponse>

    @POST("questions/{questionId}/helpful")
    suspend fun addQuestionsHelpful(
        @Header("Accept") accept: String = "application/json",
        @Header("Authorization") token: String,
        @Header("x-shopify-customer-id") customerId: String,
        @Path("questionId") questionId: String,
        @Body body: HulkReviewsHelpfulRequestBody
    ): Response<HulkQuestionHelpfulResponse>

    @GET("v2/{id}/dashboard/reviews")
    suspend fun getStampedIOReviews(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("productId") productId: String,
        @Query("page") pageNo: Int
    ): Response<StampedIOReviewResponse>

    /**
     * The request is form-encoded: apiKey and sId travel in the query string, while the review
     * fields travel in the body. rating defaults to 1 and is sent as its decimal text, so an
     * unchecked value such as 7 goes out as 7.
     */
    @FormUrlEncoded
    @POST("reviews2")
    suspend fun createStampedIoReview(
        @Query("apiKey")apikey: String,
        @Query("sId")storeHash: String,
        @Field("productId")productId: String,
        @Field("author")arthurName: String,
        @Field("email")email: String,
        @Field("reviewRating")rating: Int = 1,
        @Field("reviewTitle")title: String,
        @Field("reviewMessage")body: String,
        @Field("productName")productName: String,
        @Field("productImageUrl")productImage: String
    ): Response<StampedIOCreateReviewResponse>

    /**
     * Unlike createStampedIoReview, sId goes in the form body and productId in the query string.
     * The question text is sent under the reviewBody field, and the reply stays a raw ResponseBody
     * that the caller must consume.
     */
    @FormUrlEncoded
    @POST("questions")
    suspend fun createStampedIoQuestion(
        @Query("apiKey")apikey: String,
        @Query("productId")productId: String,
        @Field("sId")storeHash: String,
        @Field("name")customerName: String,
        @Field("email")email: String,
        @Field("reviewBody")questionBody: String,
        @Field("productName")productName: String,
        @Field("productSKU")sku : String,
        @Field("productUrl")productUrl: String,
        @Field("productImageUrl")productImage: String
    ): Response<ResponseBody>

    @GET("v2/{storeHash}/dashboard/questions")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getStampedIOQAs(
        @Header("Authorization") token: String,
        @Path("storeHash") storeHash: String
    ): Response<StampedIOQAsResponse>

    /**
     * Retrofit keeps the trailing slash, so the request path ends in selling_plan_groups/.
     */
    @GET("selling_plan_groups/")
    suspend fun getProductSubscriptions(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
    ): Response<RechargeSellingPlanResponse>

    /**
     * The argument named customerId is sent as the shopify_product_id query.
     */
    @GET("products/")
    suspend fun getProductSubscriptions2(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Query("shopify_product_id") customerId: String
    ): Response<RechargeSubscriptionResponse>

    @GET("subscriptions/")
    suspend fun getSubscriptions(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Query("shopify_customer_id") customerId: String
    ): Response<RechargeSubscriptionResponse>

    @POST("subscriptions/{subscription_id}/activate")
    suspend fun activateSubscription(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("subscription_id") subscriptionId: String,
    ): Response<RechargeSubscriptionResponse>

    @POST("subscriptions/{subscription_id}/cancel")
    suspend fun cancelSubscription(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("subscription_id") subscriptionId: String,
        @Body cancelSubscriptionRequest: CancelSubscriptionRequest
    ): Response<RechargeSubscriptionResponse>

    /**
     * It shares its path and body type with updateSubscriptionOrderDate and differs only in
     * omitting the X-Recharge-Version header.
     */
    @POST("subscriptions/{subscription_id}/set_next_charge_date")
    suspend fun skipSubscription(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("subscription_id") subscriptionId: String,
        @Body date: SkipSubscriptionRequest
    ): Response<RechargeSubscriptionResponse>

    /**
     * updateSubscriptionOrderQuantity sends a PUT to the same URL and differs only in its body
     * type; both default the version header.
     */
    @PUT("subscriptions/{subscription_id}")
    suspend fun updateSubscriptionOrderFrequency(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Version") rechargeVersion: String = "2021-11",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("subscription_id") subscriptionId: String,
        @Body date: UpdateSubscriptionOrderFrequencyRequest
    ): Response<RechargeSubscriptionResponse>

    @POST("subscriptions/{subscription_id}/set_next_charge_date")
    suspend fun updateSubscriptionOrderDate(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Version") rechargeVersion: String = "2021-11",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("subscription_id") subscriptionId: String,
        @Body date: SkipSubscriptionRequest
    ): Response<RechargeSubscriptionResponse>

    @PUT("subscriptions/{subscription_id}")
    suspend fun updateSubscriptionOrderQuantity(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Version") rechargeVersion: String = "2021-11",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("subscription_id") subscriptionId: String,
        @Body quantity: UpdateSubscriptionOrderQuantityRequest
    ): Response<RechargeSubscriptionResponse>

    /**
     * externalProductId is sent as the external_product_id query, alongside the defaulted version
     * header.
     */
    @GET("plans")
    suspend fun getRechargePlansOfAProduct(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Version") rechargeVersion: String = "2021-11",
        @Header("X-Recharge-Access-Token") token: String,
        @Query("external_product_id") externalProductId: String
    ): Response<RechargePlanResponse>

    /**
     * The reply is parsed with RechargeSubscriptionResponse, the model the subscription calls also
     * use.
     */
    @GET("addresses/{address_id}")
    suspend fun getRechargeAddress(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("address_id") addressId: String
    ): Response<RechargeSubscriptionResponse>

    /**
     * The PUT targets the same path that getRechargeAddress reads, with the new address serialized
     * as the body.
     */
    @PUT("addresses/{address_id}")
    suspend fun updateRechargeAddress(
        @Header("Accept") accept: String = "application/json",
        @Header("X-Recharge-Access-Token") token: String,
        @Path("address_id") addressId: String,
        @Body address: UpdateRechargeAddressRequest
    ): Response<RechargeSubscriptionResponse>

}
