package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** The delivery schedule of a plan: every orderIntervalFrequency orderIntervalUnit(s). */
class UpdateSubscriptionOrderFrequencyRequest(
    @SerializedName("charge_interval_frequency")
    var chargeIntervalFrequency: Int? = null,
    @SerializedName("order_interval_frequency")
    var orderIntervalFrequency: Int? = null,
    @SerializedName("order_interval_unit")
    var orderIntervalUnit: String? = null,
)
