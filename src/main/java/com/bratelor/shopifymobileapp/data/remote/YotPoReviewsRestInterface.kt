package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoCreateReviewRequestBody
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReviewForProductModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Yotpo reviews widget API, relative to AppFeatures.urlYotPoReviews. */
interface YotPoReviewsRestInterface {

    /** Reviews of the shop product [productId] (its numeric Shopify id). */
    @GET("v1/widget/products/{product_id}/reviews.json")
    suspend fun getReviewsOfAProduct(@Path("product_id") productId: String): Response<YotPoReviewForProductModel>

    @POST("v1/widget/reviews")
    suspend fun createReview(@Body body: YotPoCreateReviewRequestBody): Response<ResponseBody>
}
