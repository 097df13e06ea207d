package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** One page of the reviews of a product. */
class JudgeMeReviewModel {
    @SerializedName("current_page")
    var currentPage: Int? = null

    @SerializedName("per_page")
    var perPage: Int? = null

    var reviews: ArrayList<JudgeMeReview>? = null
}
