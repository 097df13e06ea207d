/*
 * Gson writes this request body with snake_case keys; the product, variant, contact and device
 * details are nullable strings, and only mailingList has a non-null default.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A request to be told when a sold-out variant is back in stock. */
class NotifyMe {
    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("product_name")
    var productName: String? = null

    @SerializedName("shopify_domain")
    var shopifyDomain: String? = null

    @SerializedName("variant_name")
    var variantName: String? = null

    @SerializedName("variant_sku")
    var variantSku: String? = null

    @SerializedName("variant_id")
    var variantId: String? = null

    /**
     * The variant's quantity is sent as a string, not a number.
     */
    @SerializedName("variant_qty")
    var variantQty: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("dial_code")
    var dialCode: String? = null

    /**
     * Non-null with a default of false, so unlike the other fields it always holds a value.
     */
    @SerializedName("mailing_list")
    var mailingList: Boolean = false

    @SerializedName("phone_no")
    var phoneNo: String? = null

    @SerializedName("device")
    var device: String? = null
}
