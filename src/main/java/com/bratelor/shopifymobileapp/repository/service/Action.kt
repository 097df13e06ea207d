package com.bratelor.shopifymobileapp.repository.service

import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData

/** State of a call of the newer repositories: loading, then success with data or an error. */
sealed class Action<out T> {
    data class Success<out T>(val data: T?) : Action<T>()
    data class Error(val error: ApiResponseErrorData) : Action<Nothing>()
    data class Loading(val showLoader: Boolean?) : Action<Nothing>()
}
