package com.bratelor.shopifymobileapp.repository.models.requestBody

/** A new review of the shop product [id] (its numeric Shopify id). */
class JudgeMeCreateReviewRequestBody {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var rating: Int? = null
    var title: String? = null
    var body: String? = null
}
