/*
 * Gson models of a Yotpo reply nested three levels deep: the reply, then its response, then
 * pagination, the summary and the reviews.
 */
package com.bratelor.shopifymobileapp.data.models.reviews.yotpo

import com.google.gson.annotations.SerializedName

/** Reply of Yotpo's product reviews: response holds the page, the summary and the reviews. */
class YotPoReviewForProductModel {
    var status: YotPoStatus? = null
    var response: YotPoReviewsResponse? = null
}

/**
 * Result code and message of the reply.
 */
class YotPoStatus {
    var code: Int? = null
    var message: String? = null
}

class YotPoReviewsResponse {
    var pagination: YotPoPagination? = null
    var bottomline: YotPoBottomLine? = null
    var reviews: ArrayList<YotPoReview>? = null
}

class YotPoPagination {
    var page: Int? = null

    @SerializedName("per_page")
    var perPage: Int? = null

    var total: Int? = null
}

class YotPoBottomLine {
    @SerializedName("total_review")
    var totalReview: Int? = null

    /**
     * A fractional Double, unlike each review's whole-number score.
     */
    @SerializedName("average_score")
    var averageScore: Double? = null
}
