/*
 * Request body that Gson writes as JSON with the keys customer_email and redemption_option_id.
 */
package com.bratelor.shopifymobileapp.data.models.rewards.yotpo

import com.google.gson.annotations.SerializedName

class YotPoRedeemPointsRequestBody {
    @SerializedName("customer_email")
    var customerEmail: String? = null

    @SerializedName("redemption_option_id")
    var redemptionOptionId: String? = null
}
