/*
 * Gson model of one suggested product. Every field, prices included, is a nullable string, so
 * prices stay text and must be parsed before any arithmetic.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A product offered alongside the one shown (up-sell / cross-sell list). */
class UpSellCrossSellProducts {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("handle")
    var handle: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("compare_at_price")
    var compareAtPrice: String? = null
}
