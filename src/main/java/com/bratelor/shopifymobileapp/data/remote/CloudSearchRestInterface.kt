/*
 * Declares the one Cloud Search call. It posts the whole search request as a JSON body and returns
 * the typed search response.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchRequestBody
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Cloud Search, relative to AppFeatures.urlCloudSearch. */
interface CloudSearchRestInterface {

    @POST("search")
    suspend fun doCloudSearch(@Body body: CloudSearchRequestBody): Response<CloudSearchResponse>
}
