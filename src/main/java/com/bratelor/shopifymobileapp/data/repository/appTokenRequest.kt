/*
 * Forwards the caller's query map to apiService.collectAppToken and returns its result.
 */
package com.bratelor.shopifymobileapp.data.repository

suspend fun HulkMobileRepositoryImpl.appTokenRequest(queryMap:HashMap<String, String>) =
    apiService.collectAppToken(queryMap = queryMap)
