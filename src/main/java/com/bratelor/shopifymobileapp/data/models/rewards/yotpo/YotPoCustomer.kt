/*
 * Gson reads a Yotpo loyalty member into these fields; email has no @SerializedName, so it matches
 * a JSON key of the same name.
 */
package com.bratelor.shopifymobileapp.data.models.rewards.yotpo

import com.google.gson.annotations.SerializedName

/** A loyalty member and the points they hold. */
class YotPoCustomer {
    var email: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    /**
     * Null rather than 0 when the reply omits it, so callers must supply a default.
     */
    @SerializedName("points_balance")
    var pointsBalance: Int? = null

    @SerializedName("points_earned")
    var pointsEarned: Int? = null

    @SerializedName("vip_tier_name")
    var vipTierName: String? = null
}
