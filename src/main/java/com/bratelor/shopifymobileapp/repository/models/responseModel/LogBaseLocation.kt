/*
 * Gson fills each address part from the matching JSON key, and every part is nullable, so code
 * building an address from it must allow any part to be missing.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The store location picked, used as the checkout's shipping address. */
class LogBaseLocation {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("address2")
    var address2: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("zip")
    var zip: String? = null

    @SerializedName("country")
    var country: String? = null
}
