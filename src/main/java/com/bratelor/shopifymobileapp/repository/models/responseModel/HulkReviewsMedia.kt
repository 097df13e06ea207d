package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A picture or video of a review; type is "image" or "video". */
class HulkReviewsMedia {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("src")
    var src: String? = null
}
