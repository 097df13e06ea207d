/*
 * Declares the Growave loyalty calls. obtainToken must run first: it posts a client-credentials
 * grant and returns a token. Every other call takes that token as its Authorization header,
 * already written as "Bearer <token>" by the caller. Customer calls name the customer by email.
 * Replies come wrapped in GrowaveResponse, with a typed data part.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveCustomerData
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveDiscount
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarnRewardsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarningRule
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveReferral
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveSpendingRule
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveToken
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveUserActivity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Growave loyalty API; every call but the token one sends "Bearer <token>". */
interface GrowaveRestInterface {

    /**
     * grantType defaults to client_credentials, so callers can call this with no arguments.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun obtainToken(
        @Field("grant_type") grantType: String = "client_credentials",
    ): Response<GrowaveToken>

    /**
     * The token header is sent exactly as given; Retrofit adds no "Bearer" prefix.
     */
    @GET("api/customers")
    suspend fun getCustomerDetails(
        @Header("Authorization") token: String,
        @Query("email") email: String,
    ): Response<GrowaveResponse<GrowaveCustomerData>>

    @GET("api/reward/activities")
    suspend fun getCustomerActivities(
        @Header("Authorization") token: String,
        @Query("email") email: String,
    ): Response<GrowaveResponse<ArrayList<GrowaveUserActivity>>>

    @GET("api/reward/discounts")
    suspend fun getDiscounts(
        @Header("Authorization") token: String,
        @Query("email") email: String,
    ): Response<GrowaveResponse<ArrayList<GrowaveDiscount>>>

    /**
     * Spending rules take no email, so this reply is not tied to any customer, unlike the earning
     * rules below.
     */
    @GET("api/reward/spending_rules")
    suspend fun getSpendingRules(
        @Header("Authorization") token: String,
    ): Response<GrowaveResponse<ArrayList<GrowaveSpendingRule>>>

    @GET("api/reward/earning_rules")
    suspend fun getEarningRules(
        @Header("Authorization") token: String,
        @Query("email") email: String,
    ): Response<GrowaveResponse<ArrayList<GrowaveEarningRule>>>

    @GET("api/reward/referral_program")
    suspend fun getReferralProgram(
        @Header("Authorization") token: String,
        @Query("email") email: String,
    ): Response<GrowaveResponse<GrowaveReferral>>

    /**
     * Redeem posts a JSON body naming what to redeem, and its reply data is typed.
     */
    @POST("api/reward/redeem")
    suspend fun redeemPoints(
        @Header("Authorization") token: String,
        @Body body: GrowaveRedeemPointsRequestBody,
    ): Response<GrowaveResponse<GrowaveRedeemPointsResponse>>

    /**
     * The data of earn's reply is declared as Any, so Gson gives back plain maps and lists that
     * callers must inspect by hand.
     */
    @POST("api/reward/earn")
    suspend fun earnPoints(
        @Header("Authorization") token: String,
        @Body body: GrowaveEarnRewardsRequestBody,
    ): Response<GrowaveResponse<Any>>
}
