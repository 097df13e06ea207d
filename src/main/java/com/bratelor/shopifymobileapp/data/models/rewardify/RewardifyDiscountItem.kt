package com.bratelor.shopifymobileapp.data.models.rewardify

import com.google.gson.annotations.SerializedName

/** A discount code the customer made from store credit. */
class RewardifyDiscountItem {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("used")
    var used: Boolean? = null
}
