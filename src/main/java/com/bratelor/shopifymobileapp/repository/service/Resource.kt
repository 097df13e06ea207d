/*
 * Adds side-effect hooks to a flow of Action values: each operator runs its callback for one
 * Action case only, then re-emits every value unchanged, so the hooks can be chained.
 */
package com.bratelor.shopifymobileapp.repository.service

import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun <T> Flow<Action<T>>.onSuccess(action: suspend (value: T) -> Unit): Flow<Action<T>> =
    transform { value ->
        if (value is Action.Success && value.data != null) {
            // A Success whose data is null skips the callback but is still emitted.
            action.invoke(value.data)
        }
        // Emitting after the callback means downstream collectors receive each value only once the
        // callback returns.
        emit(value)
    }

fun <T> Flow<Action<T>>.onError(action: suspend (value: ApiResponseErrorData) -> Unit): Flow<Action<T>> =
    transform { value ->
        if (value is Action.Error) {
            action.invoke(value.error)
        }
        emit(value)
    }

fun <T> Flow<Action<T>>.onLoading(action: suspend (showLoader: Boolean?) -> Unit): Flow<Action<T>> =
    transform { value ->
        if (value is Action.Loading) {
            action.invoke(value.showLoader)
        }
        emit(value)
    }
