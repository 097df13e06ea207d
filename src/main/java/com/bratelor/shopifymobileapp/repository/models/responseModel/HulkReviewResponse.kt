package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** One page of a product's reviews, with the product's rating over all of them. */
class HulkReviewResponse {
    @SerializedName("data")
    var data: ArrayList<HulkReviews>? = null

    @SerializedName("meta")
    var meta: HulkPageMeta? = null

    @SerializedName("average_rating")
    var averageRating: Double? = null
}

/** Paging of Hulk lists; total counts every item. */
class HulkPageMeta {
    @SerializedName("current_page")
    var currentPage: Int? = null

    @SerializedName("last_page")
    var lastPage: Int? = null

    @SerializedName("total")
    var total: Int? = null
}
