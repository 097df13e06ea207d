package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin

import com.google.gson.annotations.SerializedName

/** Asks for a code on the channel [type]: to [email], or to [countryCode] + [phone]. */
class SendOtpLoginRequestBody {
    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("type")
    var type: OtpInputType? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null
}
