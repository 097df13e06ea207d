package com.bratelor.shopifymobileapp.data.models.creditYards

import com.google.gson.annotations.SerializedName

/** The checkout page to open, the credit applied and the balance left. */
class CreditYardsCheckoutResponse {
    @SerializedName("checkout_url")
    var checkoutUrl: String? = null

    @SerializedName("draft_order_id")
    var draftOrderId: String? = null

    @SerializedName("applied_amount")
    var appliedAmount: String? = null

    @SerializedName("balance")
    var balance: String? = null
}
