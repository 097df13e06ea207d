/*
 * A single Yotpo review as Gson reads it, with the reviewer nested in YotPoUser.
 */
package com.bratelor.shopifymobileapp.data.models.reviews.yotpo

import com.google.gson.annotations.SerializedName

class YotPoReview {
    var id: String? = null
    var score: Int? = null
    var title: String? = null
    var content: String? = null
    /**
     * Stays null when the review has no user object.
     */
    var user: YotPoUser? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}

class YotPoUser {
    @SerializedName("display_name")
    var displayName: String? = null
}
