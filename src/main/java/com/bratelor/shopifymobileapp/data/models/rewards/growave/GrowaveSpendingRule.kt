package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** A reward bought with points: points is its price, discountAmount/discountType its value. */
class GrowaveSpendingRule {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("points")
    var points: Int? = null

    @SerializedName("discount_amount")
    var discountAmount: String? = null

    /** "percentage" or "fixed_amount". */
    @SerializedName("discount_type")
    var discountType: String? = null
}
