/*
 * Unsubscribes from a wish list, taking the same body type as subscribing, so one object can serve
 * both calls.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.SubscribeToWishList
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestUnsubscribeFromWishList(body : SubscribeToWishList): Response<AdvancedWishListResponse> {
    // Callers must check the Response status, and nothing here retries a failed call.
    return apiService.unsubscribeFromWishList(body = body)
}
