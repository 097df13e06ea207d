/*
 * Passes the caller-built body straight to apiService.createCartMutation; the return type is
 * inferred from that call.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.createCartMutation(body: RequestBody)=
    apiService.createCartMutation( body = body )
