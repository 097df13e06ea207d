package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/**
 * One purchase plan. type is "onetime" or "subscription"; discountAmount is a percentage; planId
 * is the selling plan a cart line is bought with.
 */
class RechargePlan {
    @SerializedName("id")
    var planId: String? = null

    @SerializedName("title")
    var planName: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("discount_amount")
    var discountAmount: String? = null

    @SerializedName("subscription_preferences")
    var subscriptionPreferences: RechargeSubscriptionPreferences? = null
}

/** How often a subscription plan charges and ships. */
class RechargeSubscriptionPreferences {
    @SerializedName("charge_interval_frequency")
    var chargeIntervalFrequency: Int? = null

    @SerializedName("order_interval_frequency")
    var orderIntervalFrequency: Int? = null

    /** "day", "week" or "month". */
    @SerializedName("interval_unit")
    var intervalUnit: String? = null
}
