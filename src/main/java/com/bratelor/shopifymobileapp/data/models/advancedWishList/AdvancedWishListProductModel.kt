package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** Wishlist state of one product: the lists holding it. */
class AdvancedWishListProductModel {
    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("in_wishlist")
    var inWishList: Boolean = false

    @SerializedName("wishlist_ids")
    var wishListIds: ArrayList<String>? = null
}
