package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/**
 * A Stamped.io review; dateCreated reads "yyyy-MM-dd'T'HH:mm:ss.000Z". reviewState is 1 when
 * published, 0 or less while held back.
 */
class SIOReview {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("reviewRating")
    var rating: String? = null

    @SerializedName("reviewTitle")
    var title: String? = null

    @SerializedName("reviewMessage")
    var body: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("dateCreated")
    var dateCreated: String? = null

    @SerializedName("reviewState")
    var reviewState: Long? = null
}
