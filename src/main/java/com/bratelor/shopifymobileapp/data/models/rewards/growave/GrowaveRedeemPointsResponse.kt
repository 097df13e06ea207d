package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** The discount code bought and the points left. */
class GrowaveRedeemPointsResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("points")
    var points: Int? = null
}
