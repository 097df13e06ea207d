/*
 * Forwards a ProductSeenRequestBody to apiService.callProductSeenApi and returns that call's
 * result unchanged.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.repository.models.requestBody.ProductSeenRequestBody

suspend fun HulkMobileRepositoryImpl.productSeenRequest(body: ProductSeenRequestBody) =
    apiService.callProductSeenApi(body = body)
