package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface ReturnPrimeRestInterface {

    /**
     * Token and store are sent as request headers, not query parameters. A null token sends no
     * token header.
     */
    @GET("channel/authenticate")
    suspend fun returnPrimeAuthentication(@Header("X-RPC-Token") token: String?, @Header("X-RPC-Store") store: String?): Response<ApiStatus>

    @GET("external/fetch-order")
    suspend fun returnPrimeFetchOrder(@QueryMap params: HashMap<String, Any>): Response<ResponseBody>

    /**
     * Overload that takes a caller-built URL instead of a query map; the response type is the
     * same.
     */
    @GET
    suspend fun returnPrimeFetchOrder(@Url url: String): Response<ResponseBody>
}
