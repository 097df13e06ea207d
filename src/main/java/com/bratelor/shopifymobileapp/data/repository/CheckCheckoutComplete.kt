/*
 * Forwards a prebuilt request body unchanged to apiService.checkCheckoutComplete and returns its
 * result.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.checkCheckoutComplete(body: RequestBody)=
    apiService.checkCheckoutComplete( body = body)
