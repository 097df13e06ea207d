package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** A question about a product. */
class CreateHulkAppsQuestionRequestBody(
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("author")
    var author: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("body")
    var body: String? = null,
)
