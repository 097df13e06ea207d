package com.bratelor.shopifymobileapp.data.models.rewards.yotpo

import com.google.gson.annotations.SerializedName

/** A reward points can buy: [amount] off ([discountType] "fixed_amount" or "percentage"). */
class YotPoRedemptionOption {
    var id: String? = null
    var name: String? = null
    var description: String? = null

    @SerializedName("cost_in_points")
    var costInPoints: Int? = null

    var amount: Double? = null

    @SerializedName("discount_type")
    var discountType: String? = null

    var icon: String? = null
}
