/*
 * Exposes three Judge.me review calls: creating a review, looking up a product id by handle and
 * fetching a page of a product's reviews. Each is a cold flow that emits Action.Loading(true) and
 * then the Action from safeApiCall2, with the request run on the IO dispatcher when collected. No
 * state is kept between calls, so each collection sends a new request.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.remote.JudgeMeRestInterface
import com.bratelor.shopifymobileapp.repository.models.requestBody.JudgeMeCreateReviewRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeProductIdResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewModel
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class JudgeMeRepositoryImpl(
    private val apiService: JudgeMeRestInterface
) : BaseApiResponse(), JudgeMeRepository {

    override fun createAJudgeMeReview(body: JudgeMeCreateReviewRequestBody): Flow<Action<JudgeMeReviewCreateResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.createReview(body = body) })
    }.flowOn(Dispatchers.IO)

    override fun getJudgeMeProductId(productHandle: String): Flow<Action<JudgeMeProductIdResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getProductId(handle = productHandle) })
    }.flowOn(Dispatchers.IO)

    /**
     * All three arguments are nullable and are passed to the service unchanged; nothing here fills
     * in a default page or page size.
     */
    override fun getJudgeMeProductReviews(productId: String?, page: String?, perPage: String?): Flow<Action<JudgeMeReviewModel>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getProductReviews(productId = productId, page = page, perPage = perPage) })
    }.flowOn(Dispatchers.IO)
}
