package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** CreditYards store credit API. The customer answer is untyped JSON (Gson maps and lists). */
interface CreditYardsRestInterface {

    @POST("api/customer")
    suspend fun getStoreCreditCustomer(@Body body: CreditYardsBody): Response<Any>

    @POST("api/checkout")
    suspend fun createStoreCreditCheckout(@Body body: CreditYardsCheckoutBody): Response<CreditYardsCheckoutResponse>
}
