package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The in-store pickup / local delivery choice made in the LogBase page of the cart. */
class LogBaseResponse {
    /** "pickup" or "delivery". */
    @SerializedName("type")
    var type: String? = null

    @SerializedName("location")
    var location: LogBaseLocation? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("time")
    var time: String? = null
}
