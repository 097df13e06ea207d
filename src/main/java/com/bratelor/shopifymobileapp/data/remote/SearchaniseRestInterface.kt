/*
 * Declares the Retrofit call for Searchanise results; each map entry is sent as one query
 * parameter, its value written with toString.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.HashMap

interface SearchaniseRestInterface {

    @GET("getresults")
    suspend fun getSearchaniseSearch(@QueryMap params: HashMap<String, Any>): Response<SearchanizeItemResponse>
}
