package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** One Hulk review; createdAt reads "yyyy-MM-dd'T'HH:mm:ss.000000Z". */
class HulkReviews {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("rating")
    var rating: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("verified")
    var verified: Boolean = false

    @SerializedName("helpfuls")
    var helpfuls: HulkHelpfuls? = null

    @SerializedName("custom_fields")
    var customFields: ArrayList<HulkReviewCustomFieldValue>? = null

    @SerializedName("media")
    var media: ArrayList<HulkReviewsMedia>? = null
}

/**
 * Helpful votes of a review or question; customerResponse is this customer's own vote (true up,
 * false down, null none).
 */
class HulkHelpfuls {
    @SerializedName("customer_response")
    var customerResponse: Boolean? = null

    @SerializedName("positive")
    var positive: Int? = null

    @SerializedName("negative")
    var negative: Int? = null
}

/** A reviewer's answer to one extra question of the form. */
class HulkReviewCustomFieldValue {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: String? = null
}
