/*
 * Hands the caller's body to apiService.forgotPassword unchanged and returns its result.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.forgotPassword(body: RequestBody)=
    apiService.forgotPassword( body = body )
