/*
 * Calls safeApiCall once per invocation, with no Loading state and no dispatcher switch in this
 * class, so the caller picks the coroutine context. apiKey is sent as the key argument of every
 * request.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.remote.GoogleTranslateRestInterface
import com.bratelor.shopifymobileapp.repository.models.responseModel.GoogleTranslateResponse
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource

/** Translates [text] into [toLanguage] with Google Translate v2. */
class GoogleTranslateRepositoryImpl(
    private val apiService: GoogleTranslateRestInterface
) : BaseApiResponse(), GoogleTranslateRepository {

    override suspend fun doGoogleTranslate(apiKey: String, text: String, toLanguage: String): Resource<GoogleTranslateResponse> =
        safeApiCall { apiService.translate(key = apiKey, text = text, target = toLanguage) }
}
