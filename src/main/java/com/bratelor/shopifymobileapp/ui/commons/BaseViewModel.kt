/*
 * Translates either one text or a string map through the injected translation repository and
 * reports the result through callbacks. A map is sent as JSON text. The call runs as an async job
 * in viewModelScope, and a completion handler checks the finished Resource to choose onSuccess or
 * onFailure. Koin resolves the dependencies lazily, on first access.
 */
package com.bratelor.shopifymobileapp.ui.commons

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.commons.extensions.formatLanguage
import com.bratelor.shopifymobileapp.data.repository.GoogleTranslateRepository
import com.bratelor.shopifymobileapp.repository.service.ApiErrorLogger
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.async
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.HashMap

open class BaseViewModel : ViewModel(), KoinComponent {


   private val repository: GoogleTranslateRepository by inject()
    val apiErrorLogger: ApiErrorLogger by inject()
    val gson: Gson by inject()
   val preferences:SharedPreferences by  inject()

    fun doGoogleTranslate(
        queryMap: HashMap<String, String>? = null,
        query: String? = null,
        onSuccess: (HashMap<String, String>) -> Unit,
        onFailure: () -> Unit,
    ) {
        // When both arguments are given, queryMap wins. When neither is given, the exception is
        // thrown at once, before any job starts.
        val queryString = when {
            queryMap != null -> gson.toJson(queryMap)
            query != null -> query
            else -> throw RuntimeException("Please pass the query for translation")
        }

        val result = viewModelScope.async {
            if (!AppFeatures.isGoogleTranslateEnable()  ) {
                // A disabled feature gives an error Resource rather than an exception, so
                // completion goes on to onFailure.
                return@async Resource.error("LangShop implementation Pending",null)
            }
            val apiKey =AppFeatures.getGoogleTranslateKey()
            // The target language is fixed here, and the key is read again on every call.
            repository.doGoogleTranslate(apiKey,queryString, "hi")
        }
        result.invokeOnCompletion {
            if (it == null) {
                // Success
                val googleTranslateCompletedResponse = result.getCompleted()
                if (googleTranslateCompletedResponse.status == Status.Success) {

                    // For plain text, only the first translation entry is used, and it is returned
                    // under the fixed key QUERY_TRANSLATION_KEY.
                    if (queryMap == null) {
                        // The translated text may be missing; the key is stored with a null value then
                        val res = HashMap<String, String?>()
                        res["QUERY_TRANSLATION_KEY"] =
                            googleTranslateCompletedResponse.data?.data?.translations?.getOrNull(0)?.translatedText
                        @Suppress("UNCHECKED_CAST")
                        onSuccess.invoke(res as HashMap<String, String>)
                        return@invokeOnCompletion
                    }

                    googleTranslateCompletedResponse.data?.data?.run {
                        // For a map, the translated text is expected to be a JSON object again.
                        // For example, sending {"title":"Hello"} returns text that formatLanguage
                        // cleans and then gets parsed back into a map. Blank or missing text falls
                        // through to onFailure.
                        val value = this.translations?.getOrNull(0)?.translatedText?.formatLanguage()
                        if (!value.isNullOrBlank()) {
                            try {
                                val result = gson.fromJson<HashMap<String, String>>(
                                    value,
                                    object : TypeToken<HashMap<String, String>>() {}.type
                                )
                                Timber.d("Translated String :%s", gson.toJson(result))
                                onSuccess.invoke(result)
                                return@invokeOnCompletion
                            } catch (ex: Exception) {
                                Timber.e(ex)
                            }
                        }
                    }
                }
            } else if (!result.isCancelled) {
                return@invokeOnCompletion
            }
            // Reached for a non-Success status, for unusable translation text, or for a cancelled
            // job.
            onFailure.invoke()
        }
    }
}
