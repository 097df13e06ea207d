/*
 * Fetches one page of a customer's wish-list products, chosen by customer, wish list and shop.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import retrofit2.Response

suspend fun AdvancedWishListRepositoryImpl.requestWishListProducts(
    customerId: String,
    wishListId: String,
    shop: String,
    page: Int,
): Response<AdvancedWishListProducts> {
    // Named arguments keep the three String parameters from being passed in the wrong order.
    return apiService.getProductsOfWishList(customerId = customerId, wishListId = wishListId, shop = shop, page = page)
}
