package com.bratelor.shopifymobileapp.data.models.glowLoyalty

import com.google.gson.annotations.SerializedName

/** The code a redeem gave and the points left. */
class GlowLoyaltyRedeemPoints {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("points")
    var points: Int? = null
}
