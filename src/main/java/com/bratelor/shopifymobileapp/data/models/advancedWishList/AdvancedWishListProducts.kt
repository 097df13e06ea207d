/*
 * Gson model of a paged wishlist-products reply; currentPage and lastPage tell callers whether
 * more pages remain.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** One page of the products of a wishlist. */
class AdvancedWishListProducts {
    /**
     * Nullable, so an absent status reads as null, not false.
     */
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("data")
    var data: ArrayList<AdvancedWishListProduct>? = null

    @SerializedName("total")
    var total: Int? = null

    @SerializedName("current_page")
    var currentPage: Int? = null

    @SerializedName("last_page")
    var lastPage: Int? = null
}
