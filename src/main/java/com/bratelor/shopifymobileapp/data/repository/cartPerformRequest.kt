/*
 * Forwards a CartPerformRequestBody to apiService.callCartPerformApi and returns whatever that
 * call yields.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.repository.models.requestBody.CartPerformRequestBody

suspend fun HulkMobileRepositoryImpl.cartPerformRequest(body: CartPerformRequestBody) =
    apiService.callCartPerformApi(body = body)
