package com.bratelor.shopifymobileapp.data.models.rewardify

import com.google.gson.annotations.SerializedName

/** A customer's store credit account; amount is the balance in the store currency. */
class RewardifyCustomerAccount {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("customer_id")
    var customerId: String? = null
}
