/*
 * Gson model of one review page: entries each wrapped in SIOResult, with the reported total and
 * page number; keys missing from the reply stay null.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** One page of a product's Stamped.io reviews. */
class StampedIOReviewResponse {
    @SerializedName("results")
    var results: ArrayList<SIOResult>? = null

    @SerializedName("total")
    var total: Int? = null

    @SerializedName("page")
    var page: Int? = null
}
