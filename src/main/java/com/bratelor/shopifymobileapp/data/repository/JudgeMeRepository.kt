/*
 * Declares the review operations needed from the Judge.me service: posting a review, looking up a
 * product id by product handle, and fetching reviews. Each result is delivered as a Flow of Action
 * values, so callers collect it instead of receiving a single return value.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.repository.models.requestBody.JudgeMeCreateReviewRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeProductIdResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewModel
import com.bratelor.shopifymobileapp.repository.service.Action

import kotlinx.coroutines.flow.Flow

interface JudgeMeRepository {
    fun createAJudgeMeReview(body: JudgeMeCreateReviewRequestBody): Flow<Action<JudgeMeReviewCreateResponse>>
    fun getJudgeMeProductId(productHandle: String): Flow<Action<JudgeMeProductIdResponse>>
    /**
     * All three arguments are nullable strings that default to null, so a call may omit any of
     * them.
     */
    fun getJudgeMeProductReviews(
        productId: String? = null,
        page: String? = null,
        perPage: String? = null
    ): Flow<Action<JudgeMeReviewModel>>
}
