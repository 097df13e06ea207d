package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import com.google.gson.annotations.SerializedName

/** The checkout Recharge made, named by its token, with its totals. */
class RechargeCheckoutModel {
    @SerializedName("checkout")
    var checkout: RechargeCheckoutResult? = null
}

class RechargeCheckoutResult {
    @SerializedName("token")
    var token: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("subtotal_price")
    var subtotalPrice: String? = null

    @SerializedName("total_price")
    var totalPrice: String? = null
}
