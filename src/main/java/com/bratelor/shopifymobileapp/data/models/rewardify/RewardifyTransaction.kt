package com.bratelor.shopifymobileapp.data.models.rewardify

import com.google.gson.annotations.SerializedName

/** One change of the store credit balance; amount is negative when spent. */
class RewardifyTransaction {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("memo")
    var memo: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}
