package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** Spends points on one spending rule. */
class GrowaveRedeemPointsRequestBody(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("spending_rule_id")
    var spendingRuleId: String? = null,
)
