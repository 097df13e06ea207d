/*
 * Exposes two store-credit requests, a customer lookup and a checkout creation, each as a cold
 * Flow. The request runs on Dispatchers.IO, and safeApiCall2 turns its Response into an Action.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutResponse
import com.bratelor.shopifymobileapp.data.remote.CreditYardsRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Each call emits Loading, then the result of one request. */
class CreditYardsRepositoryImpl(
    private val apiService: CreditYardsRestInterface
) : BaseApiResponse(), CreditYardsRepository {

    /**
     * Typed as Action<Any>, so the lookup result has no model and the caller must cast or inspect
     * it; the checkout call below is the typed one.
     */
    override fun getStoreCreditCustomer(requestBody: CreditYardsBody): Flow<Action<Any>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getStoreCreditCustomer(requestBody) })
    }.flowOn(Dispatchers.IO)

    override fun createStoreCreditCheckout(requestBody: CreditYardsCheckoutBody): Flow<Action<CreditYardsCheckoutResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.createStoreCreditCheckout(requestBody) })
    }.flowOn(Dispatchers.IO)
}
