/*
 * Declares the Yotpo loyalty requests as Retrofit suspend functions. Customer details and active
 * campaigns are looked up by email, redemption options need no argument, and a redemption is a
 * POST with a request body. The two list endpoints parse into ArrayList, so their replies must be
 * arrays.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoCustomer
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsResponse
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedemptionOption
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Yotpo loyalty API v2, relative to AppFeatures.urlYotPoLoyalty. */
interface YotPoLoyaltyRestInterface {

    /**
     * Retrofit URL-encodes email into customer_email, so pass it raw, not pre-encoded.
     */
    @GET("api/v2/customers")
    suspend fun getCustomerDetails(@Query("customer_email") email: String): Response<YotPoCustomer>

    @GET("api/v2/redemption_options")
    suspend fun getRedemptionOptions(): Response<ArrayList<YotPoRedemptionOption>>

    @GET("api/v2/campaigns")
    suspend fun getActiveCampaigns(@Query("customer_email") email: String): Response<ArrayList<YotPoActiveCampaign>>

    @POST("api/v2/redemptions")
    suspend fun redeemPoints(@Body body: YotPoRedeemPointsRequestBody): Response<YotPoRedeemPointsResponse>
}
