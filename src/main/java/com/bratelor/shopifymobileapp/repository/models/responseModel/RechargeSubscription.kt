/*
 * Serializable, which lets a subscription go into a Bundle or Intent extra whole; Gson fills each
 * field from its snake_case key, and every field is nullable.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Recharge subscription; nextChargeScheduledAt reads "yyyy-MM-dd'T'HH:mm:ss". error and warning
 * carry Recharge's message when a change was refused or changed.
 */
class RechargeSubscription : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("address_id")
    var addressId: String? = null

    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("shopify_product_id")
    var shopifyProductId: String? = null

    @SerializedName("shopify_variant_id")
    var shopifyVariantId: String? = null

    @SerializedName("product_title")
    var productTitle: String? = null

    @SerializedName("variant_title")
    var variantTitle: String? = null

    @SerializedName("price")
    var price: String? = null

    /**
     * An Int here, which matches the non-null Int quantity of
     * UpdateSubscriptionOrderQuantityRequest.
     */
    @SerializedName("quantity")
    var quantity: Int? = null

    /** "ACTIVE" or "CANCELLED". */
    @SerializedName("status")
    var status: String? = null

    /**
     * SkipSubscriptionRequest takes only the yyyy-MM-dd part of this value.
     */
    @SerializedName("next_charge_scheduled_at")
    var nextChargeScheduledAt: String? = null

    /** "day", "week" or "month". */
    @SerializedName("order_interval_unit")
    var orderIntervalUnit: String? = null

    /**
     * These are strings here, while UpdateSubscriptionOrderFrequencyRequest sends them as Int, so
     * a value must be parsed before it is sent back.
     */
    @SerializedName("order_interval_frequency")
    var orderIntervalFrequency: String? = null

    @SerializedName("charge_interval_frequency")
    var chargeIntervalFrequency: String? = null

    /**
     * Nullable, so a missing key reads as null rather than false; test it with == true.
     */
    @SerializedName("is_skippable")
    var isSkippable: Boolean? = null

    @SerializedName("error")
    var error: String? = null

    @SerializedName("warning")
    var warning: String? = null
}
