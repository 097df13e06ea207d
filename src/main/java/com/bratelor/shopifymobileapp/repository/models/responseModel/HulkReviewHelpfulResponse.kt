package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The review's votes after a helpful vote. */
class HulkReviewHelpfulResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: HulkHelpfuls? = null
}
