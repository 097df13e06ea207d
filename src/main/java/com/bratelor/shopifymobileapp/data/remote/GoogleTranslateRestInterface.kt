/*
 * Posts one text to Google Translate as form fields: the API key, the text (q) and the target
 * language code. No source language is sent, so the service detects it.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.repository.models.responseModel.GoogleTranslateResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Google Translate v2, relative to AppFeatures.urlGoogleTranslate. */
interface GoogleTranslateRestInterface {

    @FormUrlEncoded
    @POST("language/translate/v2")
    suspend fun translate(
        @Field("key") key: String,
        @Field("q") text: String,
        @Field("target") target: String,
    ): Response<GoogleTranslateResponse>
}
