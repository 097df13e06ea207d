/*
 * Gson request body that names a new wishlist for a customer in a shop.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

class CreateAWishList {
    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("shop")
    var shop: String? = null
}
