/*
 * Declares the Glow loyalty calls. getCustomerDetails finds the member by email. The activities,
 * discount-code and redeem calls then need the Glow id from that reply in their path.
 * getRedeemList takes no member and lists what can be redeemed.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyDiscountCodes
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemList
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemPoints
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyUser
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowUserActivities
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Glow loyalty API: a member is found by email, then named by the id it has in Glow. */
interface GlowLoyaltyRestInterface {

    @GET("api/customer")
    suspend fun getCustomerDetails(@Query("email") email: String): Response<GlowLoyaltyUser>

    /**
     * page is a non-null Int, so every activities request sends a page number.
     */
    @GET("api/customers/{userId}/activities")
    suspend fun getCustomerActivities(
        @Path("userId") userId: String?,
        @Query("page") page: Int,
    ): Response<GlowUserActivities>

    @GET("api/customers/{userId}/discount_codes")
    suspend fun getDiscountCodes(@Path("userId") userId: String?): Response<GlowLoyaltyDiscountCodes>

    @FormUrlEncoded
    @POST("api/customers/{userId}/redeem")
    suspend fun redeemPoints(
        @Path("userId") userId: String?,
        @Field("item_id") itemId: String?,
    ): Response<GlowLoyaltyRedeemPoints>

    @GET("api/redeem_list")
    suspend fun getRedeemList(): Response<GlowLoyaltyRedeemList>
}
