/*
 * A Judge.me review as Gson reads it; only created_at needs a key mapping, because the other
 * fields match their JSON names.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

class JudgeMeReview {
    var id: String? = null
    var rating: Int? = null
    var title: String? = null
    var body: String? = null
    var reviewer: JudgeMeReviewer? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}

class JudgeMeReviewer {
    var name: String? = null
}
