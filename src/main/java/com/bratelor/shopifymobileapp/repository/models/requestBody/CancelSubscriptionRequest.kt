package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** Why the customer cancels; comments hold the text for an "other" reason. */
class CancelSubscriptionRequest(
    @SerializedName("cancellation_reason")
    var cancellationReason: String? = null,
    @SerializedName("cancellation_reason_comments")
    var cancellationReasonComments: String? = null,
)
