package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Recharge answers with one of these keys, by call: a subscription, a list of them, or an address. */
class RechargeSubscriptionResponse {
    @SerializedName("subscription")
    var subscription: RechargeSubscription? = null

    @SerializedName("subscriptions")
    var subscriptions: ArrayList<RechargeSubscription>? = null

    @SerializedName("address")
    var address: RechargeAddress? = null
}
