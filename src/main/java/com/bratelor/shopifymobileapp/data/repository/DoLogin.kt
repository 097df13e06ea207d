/*
 * Sends the given body through apiService.userCall and returns whatever that call yields.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.doLogin(body: RequestBody)=
    apiService.userCall( body = body )
