/*
 * Adds a repository extension that passes an AbandonedCartConversionBody unchanged to apiService
 * and returns its result.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartConversionBody

suspend fun HulkMobileRepositoryImpl.abandonedCartConversionRequest(body: AbandonedCartConversionBody) =
    apiService.callAbandonedCartConversionApi(body = body)
