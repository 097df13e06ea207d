/*
 * Reply to a new review; Gson keeps only its "message" text.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

class JudgeMeReviewCreateResponse {
    var message: String? = null
}
