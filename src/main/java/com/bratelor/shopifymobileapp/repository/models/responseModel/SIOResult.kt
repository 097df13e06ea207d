/*
 * Gson wrapper for one review-list entry, holding the review under "review".
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

class SIOResult {
    @SerializedName("review")
    var review: SIOReview? = null
}
