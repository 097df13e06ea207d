/*
 * Declares the Judge.me calls. getProductId turns a shop product handle into the Judge.me product
 * id. getProductReviews then takes that id as product_id to page through reviews. createReview
 * posts a new review as a JSON body.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.repository.models.requestBody.JudgeMeCreateReviewRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeProductIdResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Judge.me API v1, relative to AppFeatures.urlJudgeMe. */
interface JudgeMeRestInterface {

    /** The Judge.me product of a shop product handle (the id -1 means "look up by handle"). */
    @GET("api/v1/products/-1")
    suspend fun getProductId(@Query("handle") handle: String): Response<JudgeMeProductIdResponse>

    @GET("api/v1/reviews")
    suspend fun getProductReviews(
        @Query("product_id") productId: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
    ): Response<JudgeMeReviewModel>

    @POST("api/v1/reviews")
    suspend fun createReview(@Body body: JudgeMeCreateReviewRequestBody): Response<JudgeMeReviewCreateResponse>
}
