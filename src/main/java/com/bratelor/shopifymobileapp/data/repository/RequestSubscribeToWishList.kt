/*
 * Subscribes to a wish list by posting the given body; unsubscribing takes the same body type.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.SubscribeToWishList
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestSubscribeToWishList(body : SubscribeToWishList): Response<AdvancedWishListResponse> {
    // HTTP error statuses come back here as a Response, not as an exception.
    return apiService.subscribeToWishList(body = body)
}
