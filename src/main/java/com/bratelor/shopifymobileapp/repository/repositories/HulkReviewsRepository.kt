/*
 * Wraps each Hulk review and question endpoint in a cold Flow. When collected, the flow fetches
 * the Hulk client from rest, runs one request on Dispatchers.IO and emits the Resource from
 * safeApiCall once. Reads take a customer, a product and a page. Question and helpful-vote writes
 * send a request-body object, while reviews are first turned into multipart parts inside the flow,
 * so that work also runs on the IO dispatcher.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.repository.models.requestBody.CreateHulkAppsQuestionRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestionsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsReviewsSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkQuestionHelpfulResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewHelpfulResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewsHelpfulRequestBody
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection

/**
 * Hulk product reviews and questions, called with the app emblem. customerId is the shopper's
 * Shopify id ("" for a guest); the service keeps each customer's helpful votes by it.
 */
class HulkReviewsRepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /**
     * A getter, not a stored value, so the emblem is re-read from preferences on every request; a
     * missing emblem is sent as an empty string.
     */
    private val token: String get() = rest.preferences.getAppEmblem().orEmpty()

    /**
     * Nothing is requested until the flow is collected, and collecting it twice sends two
     * requests.
     */
    suspend fun getHulkReviewsSettings(): Flow<Resource<HulkReviewSettingsResponse>> = flow {
        emit(safeApiCall { rest.getHulkReviewsService().getHulkReviewsSettings(token = token) })
    }.flowOn(Dispatchers.IO)

    /** The extra questions of the review form. */
    suspend fun getHulkAppsReviewCustomFields(): Flow<Resource<HulkAppsReviewsSettingsResponse>> = flow {
        // Same pattern as the settings call; only the endpoint and reply model differ.
        emit(safeApiCall { rest.getHulkReviewsService().getHulkAppsReviewCustomFields(token = token) })
    }.flowOn(Dispatchers.IO)

    /**
     * customerId, productId and pageNo go out unchanged; an empty guest id still sends the
     * request.
     */
    suspend fun getHulkAppsReviews(customerId: String, productId: String, pageNo: Int): Flow<Resource<HulkReviewResponse>> = flow {
        emit(safeApiCall {
            rest.getHulkReviewsService().getHulkAppsReviews(token = token, customerId = customerId, productId = productId, pageNo = pageNo)
        })
    }.flowOn(Dispatchers.IO)

    suspend fun getHulkAppsQuestions(customerId: String, productId: String, pageNo: Int): Flow<Resource<HulkAppsQuestionsResponse>> = flow {
        emit(safeApiCall {
            rest.getHulkReviewsService().getHulkAppsQuestions(token = token, customerId = customerId, productId = productId, pageNo = pageNo)
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the review as a multipart form: each answer of customFields (field id to answer) as a
     * "custom_fields[]" part {"id","value"}, each file as a "files[]" part.
     */
    suspend fun createHulkAppsReview(
        customerId: String,
        productId: String,
        author: String,
        email: String,
        rating: Int,
        title: String,
        body: String,
        customFields: Map<String, String>,
        files: List<File>,
    ): Flow<Resource<HulkReviewCreateResponse>> = flow {
        // Each answer becomes its own text part holding a small JSON object. Example: "12" to
        // "Blue" becomes {"id":"12","value":"Blue"}; JsonObject escapes any quotes inside an
        // answer.
        val fieldParts = ArrayList(customFields.map { (id, value) ->
            JsonObject().apply { addProperty("id", id); addProperty("value", value) }.toString().toTextPart()
        })
        // The MIME type is guessed from the file name's extension, e.g. photo.jpg gives
        // image/jpeg; an unknown extension falls back to application/octet-stream.
        val fileParts = ArrayList(files.map { file ->
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            // asRequestBody reads the file only when the request is written, so the file must
            // still exist while the request is sent.
            MultipartBody.Part.createFormData("files[]", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
        })
        // Plain fields go as text/plain parts, and rating is sent as its decimal text, e.g. 4 as
        // "4"; an empty customFields or files list sends no parts of that kind.
        emit(safeApiCall {
            rest.getHulkReviewsService().createHulkAppsReview(
                token = token, customerId = customerId, product_id = productId.toTextPart(),
                author = author.toTextPart(), email = email.toTextPart(), rating = rating.toString().toTextPart(),
                title = title.toTextPart(), body = body.toTextPart(), customFields = fieldParts, files = fileParts
            )
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike review creation, the question is sent as one request-body object rather than as
     * multipart parts.
     */
    suspend fun createHulkAppsQuestion(
        customerId: String,
        body: CreateHulkAppsQuestionRequestBody
    ): Flow<Resource<HulkReviewCreateResponse>> = flow {
        emit(safeApiCall { rest.getHulkReviewsService().createHulkAppsQuestion(token = token, customerId = customerId, body = body) })
    }.flowOn(Dispatchers.IO)

    /**
     * The vote is tied to customerId and reviewId; body carries what is sent for that review.
     */
    suspend fun addReviewsHelpful(
        customerId: String,
        reviewId: String,
        body: HulkReviewsHelpfulRequestBody
    ): Flow<Resource<HulkReviewHelpfulResponse>> = flow {
        emit(safeApiCall {
            rest.getHulkReviewsService().addReviewsHelpful(token = token, customerId = customerId, reviewId = reviewId, body = body)
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Same as the review vote, but keyed by questionId and answered with a question-specific
     * model.
     */
    suspend fun addQuestionsHelpful(
        customerId: String,
        questionId: String,
        body: HulkReviewsHelpfulRequestBody
    ): Flow<Resource<HulkQuestionHelpfulResponse>> = flow {
        emit(safeApiCall {
            rest.getHulkReviewsService().addQuestionsHelpful(token = token, customerId = customerId, questionId = questionId, body = body)
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Turns a string into a text/plain request body; every non-file part of the review form goes
     * through it.
     */
    private fun String.toTextPart(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())
}
