package com.bratelor.shopifymobileapp.data.models.glowLoyalty

import com.google.gson.annotations.SerializedName

/** The rewards of the store's program that points can buy. */
class GlowLoyaltyRedeemList {
    @SerializedName("items")
    var items: ArrayList<GlowRedeemItem>? = null
}

class GlowRedeemItem {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    /** Price of the reward in points. */
    @SerializedName("points")
    var points: Int? = null

    @SerializedName("value")
    var value: String? = null

    /** "percentage" or "fixed_amount". */
    @SerializedName("value_type")
    var valueType: String? = null
}
