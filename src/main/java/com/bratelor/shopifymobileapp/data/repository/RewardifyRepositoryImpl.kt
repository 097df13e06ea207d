/*
 * Calls the Rewardify API for account details, discounts, transactions and redemptions, each as a
 * cold flow run on the IO dispatcher only when collected. Each request builds its Bearer header
 * through authorization(), which reads and, when needed, fills the private accessToken field, so
 * one token is shared by all calls of an instance.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyCustomerAccount
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyDiscountItem
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemRequestBody
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemResponse
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyTransaction
import com.bratelor.shopifymobileapp.data.remote.RewardifyRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps the Rewardify access token of this app session; a call made before getToken succeeded
 * asks for the token first. Each call emits Loading, then the result of one request.
 */
class RewardifyRepositoryImpl(
    private val apiService: RewardifyRestInterface
) : BaseApiResponse(), RewardifyRepository {

    /**
     * Assigned only in getToken; a successful result without data leaves it null.
     */
    private var accessToken: String? = null

    override suspend fun getToken() {
        val result = safeApiCall { apiService.getToken() }
        // A failed token request keeps any earlier token; only a Success status replaces it.
        if (result.status == Status.Success) accessToken = result.data?.accessToken
    }

    private suspend fun authorization(): String {
        // While the token stays null, every call asks for a token again before its own request.
        if (accessToken == null) getToken()
        // If no token was obtained, the header is "Bearer " with nothing after it, and the request
        // still goes out.
        return "Bearer ${accessToken.orEmpty()}"
    }

    override fun getAccountInfo(customerId: String?): Flow<Action<RewardifyCustomerAccount>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getAccountInfo(authorization(), customerId) })
    }.flowOn(Dispatchers.IO)

    override fun getDiscounts(customerId: String?, offset: Int): Flow<Action<ArrayList<RewardifyDiscountItem>>> = flow {
        emit(Action.Loading(true))
        // offset is handed to the service as given; this class keeps no paging state.
        emit(safeApiCall2 { apiService.getDiscounts(authorization(), customerId, offset) })
    }.flowOn(Dispatchers.IO)

    override fun getTransactions(customerId: String?, offset: Int): Flow<Action<ArrayList<RewardifyTransaction>>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getTransactions(authorization(), customerId, offset) })
    }.flowOn(Dispatchers.IO)

    override fun redeemPoints(
        customerId: String?,
        redeemPointsRequestBody: RewardifyRedeemRequestBody
    ): Flow<Action<RewardifyRedeemResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.redeemPoints(authorization(), customerId, redeemPointsRequestBody) })
    }.flowOn(Dispatchers.IO)
}
