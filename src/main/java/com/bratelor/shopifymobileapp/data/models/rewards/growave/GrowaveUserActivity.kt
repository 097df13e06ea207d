package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** One change of a customer's points. */
class GrowaveUserActivity {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    /** Positive when earned, negative when spent. */
    @SerializedName("points")
    var points: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}
