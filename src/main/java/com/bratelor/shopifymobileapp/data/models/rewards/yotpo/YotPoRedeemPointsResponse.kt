/*
 * Gson fills this redemption reply; id and approved have no @SerializedName and match JSON keys of
 * their own names.
 */
package com.bratelor.shopifymobileapp.data.models.rewards.yotpo

import com.google.gson.annotations.SerializedName

/** A redemption made: the discount [couponCode] and the points it cost. */
class YotPoRedeemPointsResponse {
    var id: String? = null
    /**
     * A nullable Boolean that stays null when the key is absent, so test it for true rather than
     * treating null as false.
     */
    var approved: Boolean? = null

    @SerializedName("reward_text")
    var rewardText: String? = null

    @SerializedName("coupon_code")
    var couponCode: String? = null

    @SerializedName("cost_in_points")
    var costInPoints: Int? = null

    @SerializedName("points_balance")
    var pointsBalance: Int? = null

    @SerializedName("redeemed_at")
    var redeemedAt: String? = null
}
