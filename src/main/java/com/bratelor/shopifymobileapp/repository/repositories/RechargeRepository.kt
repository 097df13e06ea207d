/*
 * Each public method names one Recharge endpoint as a lambda and passes it to call. call returns a
 * cold flow that, when collected, fetches the Recharge client, sends the request on Dispatchers.IO
 * and emits one Resource. Nullable ids are turned into "" before sending. Nine of the twelve
 * methods, including both address calls, share RechargeSubscriptionResponse, so callers read what
 * they need from one model.
 */
package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.RechargeCheckout
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.RechargeCheckoutModel
import com.bratelor.shopifymobileapp.repository.models.requestBody.CancelSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.SkipSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateRechargeAddressRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderFrequencyRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderQuantityRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlanResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSellingPlanResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestInterface
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Recharge subscriptions, called with the store's Recharge token. Each call emits one Resource; a
 * missing id is sent as "", which Recharge answers as not found.
 */
class RechargeRepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /**
     * Fetched through AppFeatures.getRechargeKey on each request, so a key set after the
     * repository is built still applies.
     */
    private val token: String get() = AppFeatures.getRechargeKey()

    /**
     * Shared builder: the lambda gets the Recharge client as receiver. Nothing is sent until
     * collection, and each collection sends the request again.
     */
    private fun <T : Any> call(apiCall: suspend RestInterface.() -> Response<T>): Flow<Resource<T>> = flow {
        emit(safeApiCall { rest.getRechargeService().apiCall() })
    }.flowOn(Dispatchers.IO)

    /** The store's selling plan groups. */
    suspend fun getProductSubscriptions(): Flow<Resource<RechargeSellingPlanResponse>> =
        call { getProductSubscriptions(token = token) }

    /**
     * userId goes out as the customerId argument; null becomes "".
     */
    suspend fun getSubscriptions(userId: String?): Flow<Resource<RechargeSubscriptionResponse>> =
        call { getSubscriptions(token = token, customerId = userId.orEmpty()) }

    /**
     * Only the subscription id is sent; a null id becomes "".
     */
    suspend fun activateSubscription(subscriptionId: String?): Flow<Resource<RechargeSubscriptionResponse>> =
        call { activateSubscription(token = token, subscriptionId = subscriptionId.orEmpty()) }

    /**
     * body goes to the service unchanged as the cancellation request.
     */
    suspend fun cancelSubscription(
        subscriptionId: String?,
        body: CancelSubscriptionRequest
    ): Flow<Resource<RechargeSubscriptionResponse>> =
        call { cancelSubscription(token = token, subscriptionId = subscriptionId.orEmpty(), cancelSubscriptionRequest = body) }

    /** Moves the next charge to body.date without changing the schedule. */
    suspend fun skipSubscription(
        subscriptionId: String?,
        body: SkipSubscriptionRequest
    ): Flow<Resource<RechargeSubscriptionResponse>> =
        call { skipSubscription(token = token, subscriptionId = subscriptionId.orEmpty(), date = body) }

    /**
     * Takes the same request type as skipSubscription but calls a separate endpoint; body goes in
     * as date.
     */
    suspend fun updateSubscriptionOrderDate(
        subscriptionId: String?,
        body: SkipSubscriptionRequest
    ): Flow<Resource<RechargeSubscriptionResponse>> =
        call { updateSubscriptionOrderDate(token = token, subscriptionId = subscriptionId.orEmpty(), date = body) }

    /**
     * The frequency body is passed under the argument named date.
     */
    suspend fun updateSubscriptionOrderFrequency(
        subscriptionId: String?,
        body: UpdateSubscriptionOrderFrequencyRequest
    ): Flow<Resource<RechargeSubscriptionResponse>> =
        call { updateSubscriptionOrderFrequency(token = token, subscriptionId = subscriptionId.orEmpty(), date = body) }

    /**
     * The quantity body is passed under the argument named quantity, with the id defaulted to "".
     */
    suspend fun updateSubscriptionOrderQuantity(
        subscriptionId: String?,
        body: UpdateSubscriptionOrderQuantityRequest
    ): Flow<Resource<RechargeSubscriptionResponse>> =
        call { updateSubscriptionOrderQuantity(token = token, subscriptionId = subscriptionId.orEmpty(), quantity = body) }

    /** productId is the Shopify product id (numeric). */
    suspend fun getRechargePlansOfAProduct(productId: String?): Flow<Resource<RechargePlanResponse>> =
        call { getRechargePlansOfAProduct(token = token, externalProductId = productId.orEmpty()) }

    /**
     * The address reply is parsed into the subscription response model, not a separate address
     * model.
     */
    suspend fun getRechargeAddress(addressId: String?): Flow<Resource<RechargeSubscriptionResponse>> =
        call { getRechargeAddress(token = token, addressId = addressId.orEmpty()) }

    /** A null body changes nothing. */
    suspend fun updateRechargeAddress(
        addressId: String?,
        body: UpdateRechargeAddressRequest?
    ): Flow<Resource<RechargeSubscriptionResponse>> =
        call { updateRechargeAddress(token = token, addressId = addressId.orEmpty(), address = body ?: UpdateRechargeAddressRequest()) }

    /**
     * The only call without an id: body carries the whole checkout, and the token is passed by
     * position.
     */
    suspend fun doRechargeCheckout(body: RechargeCheckout): Flow<Resource<RechargeCheckoutModel>> =
        call { doRechargeCheckout(token, body) }
}
