package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** Body of subscribe and unsubscribe: who gets mail about which wishlist. */
class SubscribeToWishList {
    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("wishlist_id")
    var wishListId: String? = null

    @SerializedName("email")
    var email: String? = null
}
