package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** A discount code the customer got for points. */
class GrowaveDiscount {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}
