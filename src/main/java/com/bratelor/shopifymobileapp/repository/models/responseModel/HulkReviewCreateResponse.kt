package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Answer to a new review or question. */
class HulkReviewCreateResponse {
    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("message")
    var message: String? = null
}
