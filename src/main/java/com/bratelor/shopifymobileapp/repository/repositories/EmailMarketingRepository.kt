/*
 * Sends newsletter sign-ups and hands the outcome to a callback instead of a flow. Both methods
 * run safeApiCall, pass its Resource through withServiceMessage, then call onResult with what
 * comes back.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import android.content.SharedPreferences
import com.bratelor.shopifymobileapp.repository.models.requestBody.MailChimpSubscriber
import com.bratelor.shopifymobileapp.repository.models.responseModel.KlaviyoSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestInterface
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.repository.service.Status
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody

/**
 * Newsletter sign-ups through MailChimp or Klaviyo. The result goes to the callback; a refused
 * sign-up carries the service's own message ("detail" or "message" of its error body).
 */
class EmailMarketingRepository(
    private val gson: Gson,
    private val preferences: SharedPreferences,
    private val rest: RestServiceProvider,
) : BaseApiResponse() {

    /** service is a client on the store's MailChimp data centre. */
    suspend fun addSubscriberToNewsletter(
        service: RestInterface,
        listId: String,
        subscriber: MailChimpSubscriber,
        onResult: (Resource<MainChimpSuccess>) -> Unit
    ) {
        onResult(withServiceMessage(safeApiCall { service.addSubscriberToMailChimp(id = listId, subscriber = subscriber) }))
    }

    suspend fun addSubscriberToKlaviyoNewsletter(
        listId: String?,
        subscriber: KlaviyoSubscriptionRequest,
        onResult: (Resource<ResponseBody>) -> Unit
    ) {
        // A null listId goes out as an empty id.
        onResult(withServiceMessage(safeApiCall {
            rest.getKlaviyoService().addSubscriberToKlaviyo(id = listId.orEmpty(), subscriber = subscriber)
        }))
    }

    /**
     * Each step that finds nothing usable returns the resource it was given unchanged.
     */
    private fun <T> withServiceMessage(resource: Resource<T>): Resource<T> {
        if (resource.status == Status.Success) return resource
        // string() consumes the OkHttp body, so errorResponse cannot give it again afterwards; a
        // null errorResponse or body ends here.
        val body = resource.errorResponse?.errorBody()?.string() ?: return resource
        // An empty body, or text that is not a JSON object, fails or gives null here, and the
        // original resource is kept.
        val error = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: return resource
        // detail wins over message, and an object, array or JSON null value is skipped. Example:
        // {"detail":"already listed"} gives "already listed", while {"message":{"code":1}} gives
        // null.
        val message = (error.get("detail") ?: error.get("message"))?.takeIf { it.isJsonPrimitive }?.asString
        // A blank text keeps the original error; otherwise a new error carries the text and the
        // same errorResponse.
        return if (message.isNullOrBlank()) resource else Resource.error(message, resource.errorResponse)
    }
}
