/*
 * Declares one call that posts a back-in-stock request body to a URL the caller supplies on each
 * call. The reply comes back as an unparsed ResponseBody.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RestockRocketRestInterface {

    /** [url] is full, or relative to AppFeatures.urlRestockRocket. */
    @POST
    suspend fun callNotifyMe(@Url url: String, @Body body: RestockRocketRequest): Response<ResponseBody>
}
