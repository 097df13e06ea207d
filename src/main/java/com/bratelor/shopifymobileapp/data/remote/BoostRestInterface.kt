/*
 * Declares the Retrofit call for Boost search, where the caller supplies the whole request
 * address.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface BoostRestInterface {

    @GET
    suspend fun callBoostSearch(@Url url: String): Response<BoostSearchData>
}
