package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The extra questions of the review form (the custom-fields call). */
class HulkAppsReviewsSettingsResponse {
    @SerializedName("data")
    var data: ArrayList<HulkReviewCustomField>? = null
}

/** One extra question; type is "text" or "select" (then options lists the answers). */
class HulkReviewCustomField {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("options")
    var options: ArrayList<String>? = null

    @SerializedName("required")
    var required: Boolean? = null
}
