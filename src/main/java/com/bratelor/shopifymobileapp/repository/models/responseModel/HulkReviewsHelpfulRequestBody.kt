package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A helpful (true) or not helpful (false) vote. */
class HulkReviewsHelpfulRequestBody(
    @SerializedName("is_helpful")
    var isHelpful: Boolean? = null,
)
