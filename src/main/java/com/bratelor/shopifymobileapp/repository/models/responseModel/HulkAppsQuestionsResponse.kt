/*
 * Gson maps the reply's "data" array to the questions and its "meta" object to the paging.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** One page of a product's questions. */
class HulkAppsQuestionsResponse {
    @SerializedName("data")
    var data: ArrayList<HulkAppsQuestions>? = null

    @SerializedName("meta")
    var meta: HulkPageMeta? = null
}
