/*
 * Gson models of the questions reply. The outer object holds a list of entries and a total, each
 * entry wraps one question, and each question carries its text, author, product id, answer and
 * creation date as strings.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The store's Stamped.io questions with their answers. */
class StampedIOQAsResponse {
    @SerializedName("results")
    var results: ArrayList<SIOQuestionResult>? = null

    /**
     * Taken from the reply as is, not counted from results.
     */
    @SerializedName("total")
    var total: Int? = null
}

class SIOQuestionResult {
    @SerializedName("question")
    var question: SIOQuestion? = null
}

class SIOQuestion {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("questionBody")
    var body: String? = null

    @SerializedName("answer")
    var answer: String? = null

    @SerializedName("dateCreated")
    var dateCreated: String? = null
}
