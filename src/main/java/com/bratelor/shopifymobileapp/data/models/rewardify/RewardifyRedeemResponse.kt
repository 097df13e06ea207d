package com.bratelor.shopifymobileapp.data.models.rewardify

import com.google.gson.annotations.SerializedName

/** The discount code made and the balance left. */
class RewardifyRedeemResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("balance")
    var balance: String? = null
}
