/*
 * Gson request body that deletes the wishlist wishListId of a customer in a shop.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

class DeleteAWishList {
    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("wishlist_id")
    var wishListId: String? = null
}
