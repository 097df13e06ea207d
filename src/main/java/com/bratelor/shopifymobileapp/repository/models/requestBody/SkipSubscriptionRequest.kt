package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** The new next charge date, "yyyy-MM-dd". */
class SkipSubscriptionRequest(
    @SerializedName("date")
    var date: String?,
)
