/*
 * Declares the Retrofit call for Kiwi sizing charts; each map entry becomes one query parameter of
 * getSizingChart.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.kiwi.KiwiSizingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.HashMap

interface KiwiRestInterface {

    @GET("getSizingChart")
    suspend fun getSizingChart(@QueryMap params: HashMap<String, Any>): Response<KiwiSizingResponse>
}
