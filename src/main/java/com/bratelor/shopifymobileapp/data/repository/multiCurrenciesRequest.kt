/*
 * Passes the caller's token and query map to collectMultiCurrencies without reading preferences.
 */
package com.bratelor.shopifymobileapp.data.repository

suspend fun HulkMobileRepositoryImpl.multiCurrenciesRequest(token: String, queryMap:HashMap<String, String>) =
    apiService.collectMultiCurrencies(authToken = token, queryMap = queryMap)
