/*
 * Declares the Rewardify calls: a suspending token fetch and four cold flows of Action for the
 * account, discounts, transactions and redeeming points. The implementation fetches the token on
 * demand, so callers may use the flows without calling getToken first.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyCustomerAccount
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyDiscountItem
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemRequestBody
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemResponse
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyTransaction
import com.bratelor.shopifymobileapp.repository.service.Action

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

interface RewardifyRepository {
    /**
     * Suspends to Unit; the fetched token is not returned to callers.
     */
    suspend fun getToken()
    /**
     * customerId is nullable here and in the other calls; a null is passed on to the service
     * unchanged.
     */
    fun getAccountInfo(customerId: String?): Flow<Action<RewardifyCustomerAccount>>
    /**
     * offset pages through the results; getTransactions pages the same way.
     */
    fun getDiscounts(customerId: String?, offset: Int): Flow<Action<ArrayList<RewardifyDiscountItem>>>
    fun getTransactions(customerId: String?, offset: Int): Flow<Action<ArrayList<RewardifyTransaction>>>
    fun redeemPoints(customerId: String?, redeemPointsRequestBody: RewardifyRedeemRequestBody): Flow<Action<RewardifyRedeemResponse>>
}
