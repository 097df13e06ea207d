package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** New values of a Recharge shipping address. */
class UpdateRechargeAddressRequest(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("address1")
    var address1: String? = null,
    @SerializedName("address2")
    var address2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("zip")
    var zip: String? = null,
    @SerializedName("company")
    var company: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
)
