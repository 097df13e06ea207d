/*
 * Gson model of the MailChimp member created by a sign-up, delivered inside the Resource that
 * EmailMarketingRepository passes to its callback.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.google.gson.annotations.SerializedName

/** The MailChimp list member made by a subscription. */
class MainChimpSuccess {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("email_address")
    var emailAddress: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("list_id")
    var listId: String? = null
}
