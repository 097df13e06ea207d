/*
 * Declares the Growave rewards operations: a token step, customer and activity lookups, discounts,
 * spending and earning rules, the referral program, and earning and redeeming points. Results come
 * in GrowaveResponse, the service's envelope, and four of the Flows also wrap it in an Action for
 * loading and error state. obtainToken takes and returns nothing, so none of these signatures
 * passes a token between calls.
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
import com.bratelor.shopifymobileapp.repository.service.Action

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

interface GrowaveRepository {

    /**
     * Returns only Unit, so the token is never handed back to the caller.
     */
    suspend fun obtainToken()

    fun getCustomerDetails(customerId: String): Flow<Action<GrowaveResponse<GrowaveCustomerData>>>
    fun getCustomerActivities(customerId: String): Flow<Action<GrowaveResponse<ArrayList<GrowaveUserActivity>>>>
    /**
     * This and the next three emit GrowaveResponse values unwrapped, unlike the Action-wrapped
     * calls around them; handle their errors accordingly.
     */
    fun getDiscounts(customerId: String): Flow<GrowaveResponse<ArrayList<GrowaveDiscount>>>
    /**
     * Takes no customer id, unlike the earning rules, so the spending rules are fetched without a
     * customer.
     */
    fun getSpendingRules(): Flow<GrowaveResponse<ArrayList<GrowaveSpendingRule>>>
    fun getEarningRules(customerId: String): Flow<GrowaveResponse<ArrayList<GrowaveEarningRule>>>
    fun getReferralProgram(customerId: String): Flow<GrowaveResponse<GrowaveReferral>>
    fun redeemPoints(redeemPointsRequestBody: GrowaveRedeemPointsRequestBody): Flow<Action<GrowaveResponse<GrowaveRedeemPointsResponse>>>
    /**
     * Parses the earn reply as GrowaveResponse<Any>, so its payload has no model and the caller
     * must inspect or cast it.
     */
    fun earnPoints(earnPointsRequestBody: GrowaveEarnRewardsRequestBody): Flow<Action<GrowaveResponse<Any>>>
}
