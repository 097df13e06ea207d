package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** Asks in which wishlists of a customer (or of a guest uuid) the given products are. */
class AdvancedWishListProductStatus {
    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("product_ids")
    var productIds: ArrayList<String>? = null
}
