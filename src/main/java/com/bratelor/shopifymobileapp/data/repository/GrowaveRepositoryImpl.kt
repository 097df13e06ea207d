/*
 * Wraps the Growave loyalty endpoints in cold flows that run their request on the IO dispatcher
 * only when collected. Customer details, activities, redeeming and earning emit
 * Action.Loading(true) and then the Action from safeApiCall2. Discounts, spending rules, earning
 * rules and the referral program emit one bare GrowaveResponse instead. Every request builds its
 * Bearer header through authorization(), which reads the shared accessToken field and fetches a
 * token when none is held, so callers need not call obtainToken first.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveCustomerData
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveDiscount
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarnRewardsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarningRule
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveReferral
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveSpendingRule
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveUserActivity
import com.bratelor.shopifymobileapp.data.remote.GrowaveRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps the Growave access token of this app session. A call made before obtainToken succeeded
 * asks for the token first.
 */
class GrowaveRepositoryImpl(
    private val apiService: GrowaveRestInterface
) : BaseApiResponse(), GrowaveRepository {

    /**
     * Written only by obtainToken. It stays null until a token request succeeds, and a successful
     * result with no data sets it back to null.
     */
    private var accessToken: String? = null

    override suspend fun obtainToken() {
        val result = safeApiCall { apiService.obtainToken() }
        // A failed request leaves any token already held in place; only a Success status
        // overwrites it.
        if (result.status == Status.Success) accessToken = result.data?.accessToken
    }

    private suspend fun authorization(): String {
        // If the token request fails, the field is still null, so the next call tries again.
        if (accessToken == null) obtainToken()
        // With no token the header is "Bearer " followed by nothing, and the request is still
        // sent.
        return "Bearer ${accessToken.orEmpty()}"
    }

    override fun getCustomerDetails(customerId: String): Flow<Action<GrowaveResponse<GrowaveCustomerData>>> =
        flow {
            emit(Action.Loading(true))
            // authorization() runs inside the safeApiCall2 block, so the token request happens on
            // IO at collection time, before the customer call.
            emit(safeApiCall2 { apiService.getCustomerDetails(authorization(), customerId) })
        }.flowOn(Dispatchers.IO)

    override fun getCustomerActivities(customerId: String): Flow<Action<GrowaveResponse<ArrayList<GrowaveUserActivity>>>> =
        flow {
            emit(Action.Loading(true))
            emit(safeApiCall2 { apiService.getCustomerActivities(authorization(), customerId) })
        }.flowOn(Dispatchers.IO)

    // The unwrapped calls emit an empty GrowaveResponse on failure, so a combine of them still
    // emits.
    override fun getDiscounts(customerId: String): Flow<GrowaveResponse<ArrayList<GrowaveDiscount>>> =
        flow {
            // Only data is kept; the status of the call is dropped and no Loading value is
            // emitted, so collectors cannot tell an error from an empty result.
            emit(safeApiCall { apiService.getDiscounts(authorization(), customerId) }.data ?: GrowaveResponse())
        }.flowOn(Dispatchers.IO)

    override fun getSpendingRules(): Flow<GrowaveResponse<ArrayList<GrowaveSpendingRule>>> =
        flow {
            emit(safeApiCall { apiService.getSpendingRules(authorization()) }.data ?: GrowaveResponse())
        }.flowOn(Dispatchers.IO)

    override fun getEarningRules(customerId: String): Flow<GrowaveResponse<ArrayList<GrowaveEarningRule>>> =
        flow {
            emit(safeApiCall { apiService.getEarningRules(authorization(), customerId) }.data ?: GrowaveResponse())
        }.flowOn(Dispatchers.IO)

    override fun getReferralProgram(customerId: String): Flow<GrowaveResponse<GrowaveReferral>> =
        flow {
            emit(safeApiCall { apiService.getReferralProgram(authorization(), customerId) }.data ?: GrowaveResponse())
        }.flowOn(Dispatchers.IO)

    override fun redeemPoints(redeemPointsRequestBody: GrowaveRedeemPointsRequestBody): Flow<Action<GrowaveResponse<GrowaveRedeemPointsResponse>>> =
        flow {
            emit(Action.Loading(true))
            emit(safeApiCall2 { apiService.redeemPoints(authorization(), redeemPointsRequestBody) })
        }.flowOn(Dispatchers.IO)

    override fun earnPoints(earnPointsRequestBody: GrowaveEarnRewardsRequestBody): Flow<Action<GrowaveResponse<Any>>> =
        flow {
            emit(Action.Loading(true))
            emit(safeApiCall2 { apiService.earnPoints(authorization(), earnPointsRequestBody) })
        }.flowOn(Dispatchers.IO)
}
