package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Adds the profiles to a Klaviyo list. */
class KlaviyoSubscriptionRequest(
    @SerializedName("api_key")
    var apiKey: String?,
    @SerializedName("profiles")
    var profiles: List<KlaviyoUserEmail>?,
)
