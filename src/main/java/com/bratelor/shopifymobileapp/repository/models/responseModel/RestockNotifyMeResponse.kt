/*
 * Gson model of the notify-me reply; success stays null, not false, when the reply omits it.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Answer to a notify-me request. */
class RestockNotifyMeResponse {
    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("message")
    var message: String? = null
}
