package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin

import com.google.gson.annotations.SerializedName

/** The code [otp] the user typed for the request [otpId]. */
class VerifyOtpLoginRequestBody {
    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("otpId")
    var otpId: String? = null

    @SerializedName("otp")
    var otp: String? = null
}
