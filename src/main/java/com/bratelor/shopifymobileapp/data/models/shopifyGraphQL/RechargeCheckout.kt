/*
 * Builds the body posted to create a Recharge checkout. A checkout holds the customer email and a
 * list of line items, and each item names a product and variant with a quantity and its
 * subscription intervals. @SerializedName fixes the snake_case JSON keys, so Kotlin names can
 * change without changing what is sent.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import com.google.gson.annotations.SerializedName

/** A Recharge checkout of subscription lines. */
class RechargeCheckout(
    @SerializedName("checkout")
    var checkout: RechargeCheckoutData? = null,
)

class RechargeCheckoutData(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("line_items")
    var lineItems: ArrayList<RechargeCheckoutLineItem>? = null,
)

class RechargeCheckoutLineItem(
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("variant_id")
    var variantId: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("charge_interval_frequency")
    var chargeIntervalFrequency: Int? = null,
    @SerializedName("order_interval_frequency")
    var orderIntervalFrequency: Int? = null,
    @SerializedName("order_interval_unit")
    var orderIntervalUnit: String? = null,
)
