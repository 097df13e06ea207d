package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** Moves the guest wishlist of [uuid] to the customer's default wishlist at login. */
class AdvancedWishListSyncProducts {
    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("uuid")
    var uuid: String? = null
}
