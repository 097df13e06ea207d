package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** Claims the points of an earning rule, e.g. the birthday gift with the birth date (MM/dd/yyyy). */
class GrowaveEarnRewardsRequestBody(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("rule_type")
    var ruleType: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
)
