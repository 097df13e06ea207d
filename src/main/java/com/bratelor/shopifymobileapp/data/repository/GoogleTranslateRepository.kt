/*
 * Declares one suspend translation call that returns a single Resource value rather than a stream.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.repository.models.responseModel.GoogleTranslateResponse
import com.bratelor.shopifymobileapp.repository.service.Resource

interface GoogleTranslateRepository {

    suspend fun doGoogleTranslate(apiKey: String, text: String, toLanguage: String): Resource<GoogleTranslateResponse>
}
