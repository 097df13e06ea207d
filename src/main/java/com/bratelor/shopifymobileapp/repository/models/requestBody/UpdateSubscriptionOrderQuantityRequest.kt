/*
 * Sends a subscription's new quantity under the JSON key "quantity".
 */
package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

class UpdateSubscriptionOrderQuantityRequest(
    @SerializedName("quantity")
    var quantity: Int,
)
