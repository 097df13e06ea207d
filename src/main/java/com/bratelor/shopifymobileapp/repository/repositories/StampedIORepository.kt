/*
 * Holds no credentials of its own: every method takes them as arguments and passes them straight
 * through, so the caller decides which key goes with each request. Each method returns a cold flow
 * that, when collected, fetches the Stamped client from rest, sends one request on Dispatchers.IO
 * and emits its Resource.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOCreateReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOQAsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOReviewResponse
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/**
 * Stamped.io reviews and questions. storeHash names the store; the dashboard calls take its
 * authorization, the form posts its public apiKey. Each call emits one Resource.
 */
class StampedIORepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /**
     * pageNo is passed through unchanged; the reply reports its own page and total in
     * StampedIOReviewResponse.
     */
    suspend fun getStampedIOReviews(
        token: String,
        storeHash: String,
        productId: String,
        pageNo: Int
    ): Flow<Resource<StampedIOReviewResponse>> = flow {
        emit(safeApiCall { rest.getStampedService().getStampedIOReviews(token, storeHash, productId, pageNo) })
    }.flowOn(Dispatchers.IO)

    /**
     * All review fields are passed as they come; the reply gives back only the stored review's id
     * and state.
     */
    suspend fun createStampedIoReview(
        apiKey: String,
        storeHash: String,
        productId: String,
        authorName: String,
        email: String,
        rating: Int,
        title: String,
        body: String,
        productName: String,
        productImage: String
    ): Flow<Resource<StampedIOCreateReviewResponse>> = flow {
        // authorName goes in as the service's arthurName argument, and rating is sent as an Int.
        emit(safeApiCall {
            rest.getStampedService().createStampedIoReview(
                apikey = apiKey, storeHash = storeHash, productId = productId, arthurName = authorName,
                email = email, rating = rating, title = title, body = body,
                productName = productName, productImage = productImage
            )
        })
    }.flowOn(Dispatchers.IO)

    /**
     * The reply is returned raw as ResponseBody with no model; whoever reads it should close it,
     * as OkHttp requires.
     */
    suspend fun createStampedIoQuestion(
        apiKey: String,
        storeHash: String,
        productId: String,
        customerName: String,
        email: String,
        questionBody: String,
        productName: String,
        sku: String,
        productUrl: String,
        productImage: String
    ): Flow<Resource<ResponseBody>> = flow {
        emit(safeApiCall {
            rest.getStampedService().createStampedIoQuestion(
                apikey = apiKey, productId = productId, storeHash = storeHash, customerName = customerName,
                email = email, questionBody = questionBody, productName = productName, sku = sku,
                productUrl = productUrl, productImage = productImage
            )
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the store's questions as a whole: there is no productId or page argument.
     */
    suspend fun getStampedIOQAs(token: String, storeHash: String): Flow<Resource<StampedIOQAsResponse>> = flow {
        emit(safeApiCall { rest.getStampedService().getStampedIOQAs(token, storeHash) })
    }.flowOn(Dispatchers.IO)
}
