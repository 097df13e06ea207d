/*
 * Delegates to apiService.deleteAddress with the same body; no request is built here.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.deleteAddress(body: RequestBody)=
    apiService.deleteAddress( body = body )
