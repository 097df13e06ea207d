/*
 * Hands a SaleRequestBody to apiService.callSaleProductApi, which also determines the return type.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleRequestBody

suspend fun HulkMobileRepositoryImpl.saleProductRequest(body: SaleRequestBody) =
    apiService.callSaleProductApi(body = body)
