/*
 * Wraps suspend Retrofit calls so that failures come back as values instead of exceptions.
 * `safeApiCall` maps the outcome to a `Resource`, and `safeApiCall2` maps it to an `Action` whose
 * error carries parsed error data.
 */
package com.bratelor.shopifymobileapp.repository.service

import com.bratelor.shopifymobileapp.commons.extensions.getApiError
import com.bratelor.shopifymobileapp.commons.extensions.runIo
import com.bratelor.shopifymobileapp.commons.extensions.toAction
import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData
import retrofit2.Response

abstract class BaseApiResponse {
    /**
     * An exception from the call becomes an error holding its message and no response. Success is
     * returned only for a 2xx status with a non-null body; a 2xx with an empty body falls through
     * to the same error as a failed status, carrying the HTTP message and the response.
     */
    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        val response: Response<T>
        try {
            response = apiCall()
        } catch (e:Exception) {
            return Resource.error(e.message ?: e.toString(), null)
        }
        try {
            if (response.isSuccessful) {
                response.body()?.let {
                    return Resource.success(it)
                }
            }

            return Resource.error(response.message(), response)


        } catch (e:Exception) {
            return Resource.error(e.message ?:e.toString(), null)
        }


    }

    /**
     * Unlike `safeApiCall`, a 2xx with a null body still counts as success. Non-2xx responses take
     * their error from `getApiError`, and exceptions are converted by `toAction` into the error
     * message field.
     */
    suspend fun <T : Any> safeApiCall2(apiCall: suspend () -> Response<T>): Action<T> {
        try {
            val response = runIo {  apiCall.invoke() }
            return if (response.isSuccessful) Action.Success(response.body())
            else Action.Error(response.getApiError())
        } catch (e: Exception) {
            var actionError = ApiResponseErrorData()
            actionError.errorMessage = e.toAction()
            return Action.Error(actionError)
        }
    }
}
