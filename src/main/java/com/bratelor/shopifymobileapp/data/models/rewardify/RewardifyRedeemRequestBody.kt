package com.bratelor.shopifymobileapp.data.models.rewardify

import com.google.gson.annotations.SerializedName

/** Turns amount of store credit into a discount code. */
class RewardifyRedeemRequestBody(
    @SerializedName("amount")
    var amount: String? = null,
)
