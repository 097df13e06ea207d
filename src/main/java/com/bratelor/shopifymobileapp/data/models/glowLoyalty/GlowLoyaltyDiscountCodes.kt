/*
 * Gson model of a Glow loyalty reply listing a member's discount codes; each GlowDiscountCode
 * gives its code and title, and a value that valueType tells how to read.
 */
package com.bratelor.shopifymobileapp.data.models.glowLoyalty

import com.google.gson.annotations.SerializedName

/** Discount codes a member already got for points. */
class GlowLoyaltyDiscountCodes {
    @SerializedName("discount_codes")
    var discountCodes: ArrayList<GlowDiscountCode>? = null
}

class GlowDiscountCode {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var title: String? = null

    /**
     * Kept as text, so it holds a percent or an amount alike.
     */
    @SerializedName("value")
    var value: String? = null

    /** "percentage" or "fixed_amount". */
    @SerializedName("value_type")
    var valueType: String? = null
}
