/*
 * Forwards the body to apiService.getAddressList, so callers must build the complete request body.
 */
package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

internal suspend fun ShopifyGraphQLRepositoryImpl.getAddressList(body: RequestBody)=
    apiService.getAddressList( body = body )
