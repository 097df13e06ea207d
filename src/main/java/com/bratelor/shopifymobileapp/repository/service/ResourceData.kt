package com.bratelor.shopifymobileapp.repository.service

import retrofit2.Response

/**
 * Result of a repository call: the data on success, or a message and the HTTP response on error.
 * (Resource.kt holds the Flow<Action> extensions.)
 */
class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorResponse: Response<*>? = null
) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.Success, data, null)

        fun <T> error(msg: String, errorResponse: Response<*>?): Resource<T> =
            Resource(Status.Error, null, msg, errorResponse)
    }
}
