package com.bratelor.shopifymobileapp.data.models.creditYards

import com.google.gson.annotations.SerializedName

/** Names the customer whose store credit is asked for. */
class CreditYardsBody(
    @SerializedName("shop")
    var shop: String? = null,
    @SerializedName("customer_id")
    var customerId: String? = null,
    @SerializedName("email")
    var email: String? = null,
)
