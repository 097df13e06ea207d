/*
 * Serializable, which lets an address go into a Bundle or Intent extra whole; Gson fills each
 * nullable field from its snake_case key.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The shipping address of Recharge subscriptions. */
class RechargeAddress : Serializable {
    /**
     * Kept as a string, and Gson reads a JSON number into it as its text.
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * The fields after id have the same JSON keys as UpdateRechargeAddressRequest, which sends
     * changed values back.
     */
    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("company")
    var company: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("address2")
    var address2: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("province")
    var province: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("zip")
    var zip: String? = null
}
