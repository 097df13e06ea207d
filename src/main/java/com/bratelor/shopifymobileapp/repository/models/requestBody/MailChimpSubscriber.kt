package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** Adds an email to a MailChimp list with the given status. */
class MailChimpSubscriber(
    @SerializedName("email_address")
    var email: String?,
    @SerializedName("status")
    var status: SubscriptionStatus,
)
