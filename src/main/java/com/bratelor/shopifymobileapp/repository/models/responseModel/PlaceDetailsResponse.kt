package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Google's reverse geocoding answer; status is "OK" or "ZERO_RESULTS". */
class PlaceDetailsResponse {
    @SerializedName("results")
    var results: ArrayList<PlaceResult>? = null

    @SerializedName("status")
    var status: String? = null
}

class PlaceResult {
    @SerializedName("formatted_address")
    var formattedAddress: String? = null

    @SerializedName("address_components")
    var addressComponents: ArrayList<AddressComponent>? = null
}

/** e.g. longName "India", shortName "IN", types ["country", "political"]. */
class AddressComponent {
    @SerializedName("long_name")
    var longName: String? = null

    @SerializedName("short_name")
    var shortName: String? = null

    @SerializedName("types")
    var types: ArrayList<String>? = null
}
