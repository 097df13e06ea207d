package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A customer's question about a product and the store's answer, if any. */
class HulkAppsQuestions {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("answer")
    var answer: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("helpfuls")
    var helpfuls: HulkHelpfuls? = null
}
