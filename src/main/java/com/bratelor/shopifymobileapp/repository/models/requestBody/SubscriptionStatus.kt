package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** MailChimp member status, sent as its lowercase name. */
enum class SubscriptionStatus {
    @SerializedName("subscribed") SUBSCRIBED
}
