/*
 * Guest version of removing a wish-list product: it sends the guest add-product body to the
 * service's guest removal call.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishListGuest
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestRemoveProductFromWishListGuest(body : AddProductToWishListGuest): Response<AdvancedWishListResponse> {
    // Network failures come out of this suspend call as exceptions, not as a Response.
    return apiService.removeProductFromWishListGuest(body = body)
}
