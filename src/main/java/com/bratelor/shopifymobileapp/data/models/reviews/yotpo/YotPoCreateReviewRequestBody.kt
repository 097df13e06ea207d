package com.bratelor.shopifymobileapp.data.models.reviews.yotpo

import com.google.gson.annotations.SerializedName

/** A new review of the shop product [sku] (its numeric Shopify id). */
class YotPoCreateReviewRequestBody {
    var sku: String? = null

    @SerializedName("product_title")
    var productTitle: String? = null

    @SerializedName("display_name")
    var displayName: String? = null

    var email: String? = null

    @SerializedName("review_title")
    var reviewTitle: String? = null

    @SerializedName("review_content")
    var reviewContent: String? = null

    @SerializedName("review_score")
    var reviewScore: Int? = null
}
