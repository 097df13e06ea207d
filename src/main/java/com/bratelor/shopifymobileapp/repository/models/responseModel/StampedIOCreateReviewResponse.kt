/*
 * Gson model of the create-review reply; only id and reviewState are read, and other keys are
 * ignored.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The review Stamped.io stored. */
class StampedIOCreateReviewResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("reviewState")
    var reviewState: Long? = null
}
