/*
 * Sends a set of wish-list products to the service to sync them and returns its raw HTTP response.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListSyncProducts
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestSyncWishListProducts(body : AdvancedWishListSyncProducts): Response<AdvancedWishListResponse> {
    // The body is forwarded as it is, with no validation or batching here.
    return apiService.syncProducts(body = body)
}
