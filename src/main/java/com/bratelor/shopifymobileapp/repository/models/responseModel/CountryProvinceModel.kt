package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A country of res/raw/countries.json with its ISO code, dialling code and provinces. */
class CountryProvinceModel {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("code2")
    var code2: String? = null

    @SerializedName("phoneCode")
    var phoneCode: String? = null

    @SerializedName("states")
    var states: ArrayList<CountryState>? = null
}

class CountryState {
    @SerializedName("name")
    var name: String = ""
}
