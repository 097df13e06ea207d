package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** Reply of the calls that change a wishlist (add, remove, create, delete, subscribe, sync). */
class AdvancedWishListResponse {
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: AddWishListModel? = null
}
