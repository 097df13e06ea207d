/*
 * Suspends while apiService.createAddress sends the given body, and returns its result unchanged.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.createAddress(body: RequestBody)=
    apiService.createAddress( body = body )
