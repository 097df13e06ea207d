/*
 * Declares the Rewardify calls. getToken posts a client-credentials grant and returns the token
 * that every customer call takes as its Authorization header. Customer calls put the Shopify
 * customer id in the path. The discounts and transactions lists page by an integer offset.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyCustomerAccount
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyDiscountItem
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemRequestBody
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemResponse
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyToken
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyTransaction
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Rewardify store credit API; customers are named by their Shopify id, lists page by offset. */
interface RewardifyRestInterface {

    /**
     * grantType defaults to client_credentials, so the token call needs no arguments.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun getToken(
        @Field("grant_type") grantType: String = "client_credentials",
    ): Response<RewardifyToken>

    @GET("customer/{customerId}/account")
    suspend fun getAccountInfo(
        @Header("Authorization") token: String,
        @Path("customerId") customerId: String?,
    ): Response<RewardifyCustomerAccount>

    /**
     * offset is a non-null Int, so every discounts request states where its page starts.
     */
    @GET("customer/{customerId}/discounts")
    suspend fun getDiscounts(
        @Header("Authorization") token: String,
        @Path("customerId") customerId: String?,
        @Query("offset") offset: Int,
    ): Response<ArrayList<RewardifyDiscountItem>>

    /**
     * Transactions page by offset the same way as discounts, under the account path.
     */
    @GET("customer/{customerId}/account/transactions")
    suspend fun getTransactions(
        @Header("Authorization") token: String,
        @Path("customerId") customerId: String?,
        @Query("offset") offset: Int,
    ): Response<ArrayList<RewardifyTransaction>>

    /**
     * Redeem sends the token header, the customer id in the path, and a JSON body describing what
     * to redeem.
     */
    @POST("customer/{customerId}/account/redeem")
    suspend fun redeemPoints(
        @Header("Authorization") token: String,
        @Path("customerId") customerId: String?,
        @Body body: RewardifyRedeemRequestBody,
    ): Response<RewardifyRedeemResponse>
}
