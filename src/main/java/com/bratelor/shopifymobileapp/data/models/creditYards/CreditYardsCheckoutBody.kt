package com.bratelor.shopifymobileapp.data.models.creditYards

import com.google.gson.annotations.SerializedName

/** A checkout of the given cart lines paying amount of it with store credit. */
class CreditYardsCheckoutBody(
    @SerializedName("shop")
    var shop: String? = null,
    @SerializedName("customer_id")
    var customerId: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("line_items")
    var lineItems: ArrayList<CreditYardsLineItem>? = null,
)

class CreditYardsLineItem(
    @SerializedName("variant_id")
    var variantId: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
)
