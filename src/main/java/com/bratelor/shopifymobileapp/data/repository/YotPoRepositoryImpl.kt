/*
 * Calls Yotpo for product reviews and for loyalty data: a customer by email, redemption options,
 * active campaigns and redeeming points. Each method returns a cold flow that emits
 * Action.Loading(true), then the Action from safeApiCall2, and runs its request on the IO
 * dispatcher only when collected. No token or other state is kept here, so the calls are
 * independent, and each collection sends a fresh request.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoCreateReviewRequestBody
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReviewForProductModel
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoCustomer
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsResponse
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedemptionOption
import com.bratelor.shopifymobileapp.data.remote.YotPoLoyaltyRestInterface
import com.bratelor.shopifymobileapp.data.remote.YotPoReviewsRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/** Yotpo reviews through [reviewsService], Yotpo loyalty through [loyaltyService]. */
class YotPoRepositoryImpl(
    private val reviewsService: YotPoReviewsRestInterface,
    private val loyaltyService: YotPoLoyaltyRestInterface
) : BaseApiResponse(), YotPoRepository {

    /**
     * The created review comes back as raw ResponseBody, so the caller reads it without a typed
     * model.
     */
    override fun createYotPoReview(createReviewRequestBody: YotPoCreateReviewRequestBody): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { reviewsService.createReview(body = createReviewRequestBody) })
    }.flowOn(Dispatchers.IO)

    override fun getYotPoReviewsOfAProduct(product: String): Flow<Action<YotPoReviewForProductModel>> = flow {
        emit(Action.Loading(true))
        // The product argument is sent as the service's productId.
        emit(safeApiCall2 { reviewsService.getReviewsOfAProduct(productId = product) })
    }.flowOn(Dispatchers.IO)

    override fun getCustomerDetails(email: String): Flow<Action<YotPoCustomer>> = flow {
        emit(Action.Loading(true))
        // The customer is looked up by email, and getActiveCampaigns uses the same email key.
        emit(safeApiCall2 { loyaltyService.getCustomerDetails(email = email) })
    }.flowOn(Dispatchers.IO)

    /**
     * Takes no argument, so the options are not tied to a customer.
     */
    override fun getRedemptionOptions(): Flow<Action<ArrayList<YotPoRedemptionOption>>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { loyaltyService.getRedemptionOptions() })
    }.flowOn(Dispatchers.IO)

    override fun getActiveCampaigns(email: String): Flow<Action<ArrayList<YotPoActiveCampaign>>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { loyaltyService.getActiveCampaigns(email = email) })
    }.flowOn(Dispatchers.IO)

    /**
     * No customer argument is passed separately from the request body.
     */
    override fun redeemPoints(requestBody: YotPoRedeemPointsRequestBody): Flow<Action<YotPoRedeemPointsResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { loyaltyService.redeemPoints(body = requestBody) })
    }.flowOn(Dispatchers.IO)
}
