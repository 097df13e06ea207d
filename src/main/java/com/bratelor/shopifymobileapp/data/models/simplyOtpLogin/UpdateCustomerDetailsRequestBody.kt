package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin

import com.google.gson.annotations.SerializedName

/** Profile of a new customer, sent after the code of [otpId] was verified. */
class UpdateCustomerDetailsRequestBody {
    @SerializedName("shop")
    var shop: String? = null

    @SerializedName("otpId")
    var otpId: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null
}
