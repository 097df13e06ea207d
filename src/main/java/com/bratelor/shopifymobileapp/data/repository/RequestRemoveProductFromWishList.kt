/*
 * Sends a request to remove a product from a customer wish list, using the same body type as
 * adding a product.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestRemoveProductFromWishList(body : AddProductToWishList): Response<AdvancedWishListResponse> {
    // The result is returned unchecked, so callers must test isSuccessful before they read the
    // body.
    return apiService.removeProductFromWishList(body = body)
}
