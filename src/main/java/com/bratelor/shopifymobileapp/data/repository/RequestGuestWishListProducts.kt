/*
 * Fetches one page of a guest wish list's products through the repository's API service.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestGuestWishListProducts(
    uuid: String,
    shop: String,
    page: Int,
): Response<AdvancedWishListProducts> {
    // The page number is passed on unchecked, and callers read the status and body from the raw
    // Response.
    return apiService.getProductsOfGuestWishList(uuid = uuid, shop = shop, page = page)
}
