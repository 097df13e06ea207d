/*
 * Wraps the Glow loyalty requests in cold Flows. Each emits Loading(true) and then the Action that
 * safeApiCall2 makes from one call, with flowOn moving the work to Dispatchers.IO. The
 * customer-scoped calls accept a nullable customerId and pass it through as given, and the redeem
 * list needs no customer.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyDiscountCodes
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemList
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemPoints
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyUser
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowUserActivities
import com.bratelor.shopifymobileapp.data.remote.GlowLoyaltyRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Each call emits Loading, then the result of one request. */
class GlowLoyaltyRepositoryImpl(
    private val apiService: GlowLoyaltyRestInterface
) : BaseApiResponse(), GlowLoyaltyRepository {

    /** customerId is the member's email; the answer carries the Glow id the other calls take. */
    override fun getCustomerDetails(customerId: String): Flow<Action<GlowLoyaltyUser>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getCustomerDetails(customerId) })
    }.flowOn(Dispatchers.IO)

    /**
     * page is forwarded unchanged, so paging through activities means collecting a new Flow for
     * each page.
     */
    override fun getCustomerActivities(customerId: String?, page: Int): Flow<Action<GlowUserActivities>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getCustomerActivities(customerId, page) })
    }.flowOn(Dispatchers.IO)

    /**
     * customerId is passed through even when null, because this layer adds no check before the
     * request.
     */
    override fun getDiscountCodes(customerId: String?): Flow<Action<GlowLoyaltyDiscountCodes>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getDiscountCodes(customerId) })
    }.flowOn(Dispatchers.IO)

    /**
     * Each collection sends the redemption request again, so collect this Flow once per intended
     * redemption.
     */
    override fun redeemPoints(customerId: String?, itemId: String?): Flow<Action<GlowLoyaltyRedeemPoints>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.redeemPoints(customerId, itemId) })
    }.flowOn(Dispatchers.IO)

    override fun getRedeemList(): Flow<Action<GlowLoyaltyRedeemList>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getRedeemList() })
    }.flowOn(Dispatchers.IO)
}
