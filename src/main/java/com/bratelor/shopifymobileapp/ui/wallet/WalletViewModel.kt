/*
 * Holds the wallet screen's state as LiveData and fills it from two credit services. Each public
 * method starts one repository call and routes its Flow of Action through the private post
 * extension. That extension drives the shared loader and error values and hands the answer to a
 * per-call callback. Collection is launched in viewModelScope, so it stops when the ViewModel is
 * cleared. Balance and transactions are shared by both services: Rewardify answers are posted as
 * they arrive, while the CreditYards customer answer is unpacked from untyped JSON into the same
 * balance string and RewardifyTransaction list.
 */
package com.bratelor.shopifymobileapp.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutResponse
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyDiscountItem
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemRequestBody
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemResponse
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyTransaction
import com.bratelor.shopifymobileapp.data.repository.CreditYardsRepository
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepository
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.onError
import com.bratelor.shopifymobileapp.repository.service.onLoading
import com.bratelor.shopifymobileapp.repository.service.onSuccess
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/**
 * Store credit from Rewardify or CreditYards: the balance, the transactions (a page of them with
 * Rewardify, by offset), Rewardify's discount codes and redeeming credit into one, and a
 * CreditYards checkout paying part of the cart with credit.
 */
class WalletViewModel(
    private val rewardifyRepository: RewardifyRepository,
    private val creditYardsRepository: CreditYardsRepository
) : BaseViewModel() {

    /**
     * Shared by every call: it is true while a call reports loading, and each success or error
     * sets it back to false.
     */
    private val _loaderLiveData = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean> = _loaderLiveData

    /**
     * Receives the error of any call; the screen chooses which of its message fields to show.
     */
    private val _errorResponse = MutableLiveData<ApiResponseErrorData>()
    val errorResponse: LiveData<ApiResponseErrorData> = _errorResponse

    /** The balance, as the service writes it (e.g. "42.50"). */
    private val _balance = MutableLiveData<String?>()
    val balance: LiveData<String?> = _balance

    /** A page of transactions (CreditYards: all of them, as one page). */
    private val _transactions = MutableLiveData<ArrayList<RewardifyTransaction>>()
    /**
     * Filled by both services, so the screen draws either service's rows with one adapter.
     */
    val transactions: LiveData<ArrayList<RewardifyTransaction>> = _transactions

    private val _discounts = MutableLiveData<ArrayList<RewardifyDiscountItem>>()
    val discounts: LiveData<ArrayList<RewardifyDiscountItem>> = _discounts

    private val _redeemResponse = MutableLiveData<RewardifyRedeemResponse?>()
    val redeemResponse: LiveData<RewardifyRedeemResponse?> = _redeemResponse

    private val _checkoutResponse = MutableLiveData<CreditYardsCheckoutResponse?>()
    val checkoutResponse: LiveData<CreditYardsCheckoutResponse?> = _checkoutResponse

    /**
     * Only the amount of Rewardify's account answer is kept, and it is posted as the balance
     * string.
     */
    fun getAccountInfo(customerId: String?) =
        rewardifyRepository.getAccountInfo(customerId).post { _balance.postValue(it.amount) }

    /**
     * The offset is passed through unchanged; the activity advances it by its page size of ten.
     */
    fun getTransactions(customerId: String?, offset: Int) =
        rewardifyRepository.getTransactions(customerId, offset).post { _transactions.postValue(it) }

    fun getDiscounts(customerId: String?, offset: Int) =
        rewardifyRepository.getDiscounts(customerId, offset).post { _discounts.postValue(it) }

    fun redeemPoints(customerId: String?, body: RewardifyRedeemRequestBody) =
        rewardifyRepository.redeemPoints(customerId, body).post { _redeemResponse.postValue(it) }

    /** CreditYards' answer is untyped JSON: customer.balance and transactions[{id, amount, reason, created_at}]. */
    fun getStoreCreditCustomer(body: CreditYardsBody) =
        creditYardsRepository.getStoreCreditCustomer(body).post { answer ->
            val json = gson.toJsonTree(answer).asJsonObject
            // A missing "customer" object or "balance" field gives a null balance rather than an
            // exception.
            _balance.postValue(json.getAsJsonObject("customer")?.get("balance")?.asString)
            // Each entry of "transactions" becomes a RewardifyTransaction, with "reason" stored as
            // memo; an absent array gives an empty list. Example:
            // {"customer":{"balance":"42.50"},"transactions":[{"id":7,"reason":"Order refund"}]}
            // posts "42.50" and one row with id "7", memo "Order refund", and a null amount and
            // date.
            _transactions.postValue(ArrayList(json.getAsJsonArray("transactions")?.map {
                val row = it.asJsonObject
                RewardifyTransaction().apply {
                    id = row.get("id")?.asString
                    amount = row.get("amount")?.asString
                    memo = row.get("reason")?.asString
                    createdAt = row.get("created_at")?.asString
                }
            }.orEmpty()))
        }

    /**
     * The checkout answer is posted as is; the activity opens its checkout URL.
     */
    fun createStoreCreditCheckout(body: CreditYardsCheckoutBody) =
        creditYardsRepository.createStoreCreditCheckout(body).post { _checkoutResponse.postValue(it) }

    /** Collects a call: the loader while it runs, onData with the answer, a failure to errorResponse. */
    private fun <T> Flow<Action<T>>.post(onData: (T) -> Unit) =
        onLoading { _loaderLiveData.postValue(it == true) }
            .onSuccess {
                // Success and error both turn the loader off, so a finished call never leaves it
                // showing.
                _loaderLiveData.postValue(false)
                onData(it)
            }
            .onError {
                // The error is posted unchanged, and no retry is made here.
                _loaderLiveData.postValue(false)
                _errorResponse.postValue(it)
            }
            .launchIn(viewModelScope)
}
