package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The purchase plans (one-time and subscriptions) of a product. */
class RechargePlanResponse {
    @SerializedName("plans")
    var plans: ArrayList<RechargePlan>? = null
}
