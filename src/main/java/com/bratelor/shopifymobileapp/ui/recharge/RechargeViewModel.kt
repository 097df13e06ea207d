/*
 * Runs subscription, address and plan operations against a RechargeRepository off the main thread
 * and exposes each outcome as LiveData for a screen to observe. Every public method launches a
 * coroutine in viewModelScope on Dispatchers.IO and collects the repository's flow. For each
 * emitted result, it either posts the data to that method's own holder or, on any status other
 * than Success, logs the failure through the inherited apiErrorLogger and posts an Exception.
 * Calls share no state beyond these holders and need no particular order, though getSubscriptions
 * reads the user id from the inherited preferences each time it runs.
 */
package com.bratelor.shopifymobileapp.ui.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.repository.models.requestBody.CancelSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.SkipSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateRechargeAddressRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderFrequencyRequest
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderQuantityRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlanResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each operation has its own result LiveData, so a screen can observe only the result it asked
 * for. Failures from every operation go to the single errorResponse.
 */
class RechargeViewModel(private val rechargeRepository: RechargeRepository) : BaseViewModel() {

    /**
     * Filled only by getSubscriptions with the list for the user currently stored in preferences.
     */
    private val _subscriptionsResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val subscriptionsResponse: LiveData<RechargeSubscriptionResponse> = _subscriptionsResponse

    /**
     * Filled only by activateSubscription.
     */
    private val _activateSubscriptionResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val activateSubscriptionResponse: LiveData<RechargeSubscriptionResponse> =
        _activateSubscriptionResponse

    /**
     * Filled only by cancelSubscription.
     */
    private val _cancelSubscriptionResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val cancelSubscriptionResponse: LiveData<RechargeSubscriptionResponse> =
        _cancelSubscriptionResponse

    /**
     * Filled only by skipSubscription, kept apart from the date-change holder even though both
     * calls send the same request type.
     */
    private val _skipSubscriptionResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val skipSubscriptionResponse: LiveData<RechargeSubscriptionResponse> =
        _skipSubscriptionResponse

    /**
     * Filled only by updateSubscriptionOrderDate.
     */
    private val _updateSubscriptionDateResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val updateSubscriptionDateResponse: LiveData<RechargeSubscriptionResponse> =
        _updateSubscriptionDateResponse

    /**
     * Filled only by getRechargeAddress, which uses the same response type as the subscription
     * calls.
     */
    private val _getAddressResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val getAddressResponse: LiveData<RechargeSubscriptionResponse> = _getAddressResponse

    /**
     * Filled only by updateRechargeAddress.
     */
    private val _updateAddressResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val updateAddressResponse: LiveData<RechargeSubscriptionResponse> = _updateAddressResponse

    /**
     * Filled only by updateSubscriptionOrderQuantity.
     */
    private val _updateSubscriptionQuantityResponse =
        MutableLiveData<RechargeSubscriptionResponse>()
    val updateSubscriptionQuantityResponse: LiveData<RechargeSubscriptionResponse> =
        _updateSubscriptionQuantityResponse

    /**
     * Filled only by getRechargePlans, and the only result holder typed RechargePlanResponse
     * rather than RechargeSubscriptionResponse.
     */
    private val _productSubscriptions = MutableLiveData<RechargePlanResponse>()
    val productSubscriptions: LiveData<RechargePlanResponse> = _productSubscriptions

    /**
     * Filled only by updateSubscriptionOrderFrequency, so frequency changes are observed here and
     * not under a frequency-specific name.
     */
    private val _updateSubscriptionResponse = MutableLiveData<RechargeSubscriptionResponse>()
    val updateSubscriptionResponse: LiveData<RechargeSubscriptionResponse> =
        _updateSubscriptionResponse

    /**
     * Receives an Exception built from the result message for every non-Success result of every
     * method here.
     */
    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse
    private val viewModel = this

    /**
     * Passes the nullable id to the repository unchanged, so whatever happens with a null id
     * happens there. Calling this twice launches two independent coroutines that post to the same
     * holder, and observers keep whichever result is posted last.
     */
    fun activateSubscription(subscriptionId: String?) {
        // Adding Dispatchers.IO replaces the scope's main-thread dispatcher, so both the request
        // and the collect block run on an IO thread. The job stays a child of viewModelScope, so
        // clearing the ViewModel cancels it and stops any later posts.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // collect runs the block once per emission, so a flow that emits several results makes
            // this method post once per result.
            rechargeRepository.activateSubscription(subscriptionId).collect {
                // Only Success is treated as a result; any other status takes the failure branch.
                when (it.status) {
                    Status.Success -> {
                        // postValue is required because this runs on an IO thread, where setValue
                        // would throw. Values reach observers on the main thread; if A and then B
                        // are posted before it runs, observers see only B.
                        _activateSubscriptionResponse.postValue(it.data)
                    }
                    else -> {
                        // The log entry is written only when the result carries an errorResponse.
                        // It records the operation name, a token entry and the subscription id so
                        // the log can be matched to the request.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "activateSubscription",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ),
                                    Pair("subscriptionId", subscriptionId)
                                ),
                                error
                            )
                        }
                        // Posted whether or not a log entry was written, so observers hear about
                        // every failure. If it.message is null, the Exception carries no message.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Same flow as activateSubscription, but a failure also logs the request body.
     */
    fun cancelSubscription(subscriptionId: String?, requestBody: CancelSubscriptionRequest) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The id and body go to the repository as given; nothing here checks the body's
            // fields.
            rechargeRepository.cancelSubscription(subscriptionId, requestBody).collect {
                when (it.status) {
                    Status.Success -> {
                        _cancelSubscriptionResponse.postValue(it.data)
                    }
                    else -> {
                        // The body is serialised with gson only on this failure path, so a
                        // successful call pays no serialisation cost.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "cancelSubscription",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ),
                                    Pair("subscriptionId", subscriptionId),
                                    Pair("RequestBody", gson.toJson(requestBody))
                                ),
                                error
                            )
                        }
                        // Shares errorResponse with every other operation, so an observer cannot
                        // tell from the holder alone that a cancel failed.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Fetches the address for a possibly null id and posts it to getAddressResponse.
     */
    fun getRechargeAddress(addressId: String?) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            rechargeRepository.getRechargeAddress(addressId).collect {
                when (it.status) {
                    Status.Success -> {
                        _getAddressResponse.postValue(it.data)
                    }
                    else -> {
                        // Logged under the key address_id, matching the key used by
                        // updateRechargeAddress.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "getRechargeAddress",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ), Pair("address_id", addressId)
                                ),
                                error
                            )
                        }
                        // Failure reporting is the same as for the subscription calls.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Loads the plans of one product and posts them to productSubscriptions.
     */
    fun getRechargePlans(productId: String?) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            rechargeRepository.getRechargePlansOfAProduct(productId).collect {
                when (it.status) {
                    Status.Success -> {
                        _productSubscriptions.postValue(it.data)
                    }
                    else -> {
                        // The token entry here uses a lowercase key, unlike the other log maps.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "getRechargePlans",
                                mapOf(
                                    Pair(
                                        "token",
                                        "<redacted>"
                                    ), Pair("productId", productId)
                                ),
                                error
                            )
                        }
                        // A failed plan lookup leaves productSubscriptions holding whatever it
                        // held before.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Takes no arguments; the user comes from the inherited preferences at the moment the
     * coroutine runs.
     */
    fun getSubscriptions() {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The stored user id is passed through decodeShopifyId before being sent, so the
            // repository receives the decoded form.
            rechargeRepository.getSubscriptions(userId = (preferences.getUserId().decodeShopifyId())).collect {
                when (it.status) {
                    Status.Success -> {
                        _subscriptionsResponse.postValue(it.data)
                    }
                    else -> {
                        // The user id is read and decoded again here, at failure time, rather than
                        // reused from the request.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "getSubscriptions",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ),
                                    Pair(
                                        "user_id",
                                        preferences.getUserId().decodeShopifyId()
                                    )
                                ),
                                error
                            )
                        }
                        // Failure reporting is the same as for the other calls.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Posts to skipSubscriptionResponse on success; the body type matches the one
     * updateSubscriptionOrderDate sends.
     */
    fun skipSubscription(subscriptionId: String?, requestBody: SkipSubscriptionRequest) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Which repository call runs decides the operation, not the body type, since skip and
            // date change share SkipSubscriptionRequest.
            rechargeRepository.skipSubscription(subscriptionId, requestBody).collect {
                when (it.status) {
                    Status.Success -> {
                        _skipSubscriptionResponse.postValue(it.data)
                    }
                    else -> {
                        // The failure log records the subscription id and the serialised body.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "skipSubscription",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ),
                                    Pair("subscriptionId", subscriptionId),
                                    Pair("RequestBody", gson.toJson(requestBody))
                                ),
                                error
                            )
                        }
                        // Failure reporting is the same as for the other calls.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Both the id and the body are nullable and go to the repository unchecked.
     */
    fun updateRechargeAddress(addressId: String?, requestBody: UpdateRechargeAddressRequest?) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            rechargeRepository.updateRechargeAddress(addressId, requestBody).collect {
                when (it.status) {
                    Status.Success -> {
                        _updateAddressResponse.postValue(it.data)
                    }
                    else -> {
                        // If requestBody is null, gson.toJson writes the text null into the
                        // addressBody log entry.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "updateRechargeAddress",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ),
                                    Pair("address_id", addressId),
                                    Pair("addressBody", gson.toJson(requestBody))
                                ),
                                error
                            )
                        }
                        // Failure reporting is the same as for the other calls.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * This call takes a SkipSubscriptionRequest as its body and posts success to
     * updateSubscriptionDateResponse.
     */
    fun updateSubscriptionOrderDate(subscriptionId: String?, requestBody: SkipSubscriptionRequest) {
        // Runs on IO and is cancelled with the ViewModel, like the other calls.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            rechargeRepository.updateSubscriptionOrderDate(subscriptionId, requestBody).collect {
                when (it.status) {
                    Status.Success -> {
                        // Kept apart from skipSubscriptionResponse, so a screen observing skips
                        // does not react to a date change.
                        _updateSubscriptionDateResponse.postValue(it.data)
                    }
                    else -> {
                        // The failure log is keyed by this method's own name, so date changes and
                        // skips stay distinguishable in logs.
                        it.errorResponse?.let { error ->
                            apiErrorLogger.saveErrorLog(
                                "updateSubscriptionOrderDate",
                                mapOf(
                                    Pair(
                                        "Token",
                                        "<redacted>"
                                    ),
                                    Pair("subscriptionId", subscriptionId),
                                    Pair("RequestBody", gson.toJson(requestBody))
                                ),
                                error
                            )
                        }
                        // Failure reporting is the same as for the other calls.
                        _errorResponse.postValue(Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Sends the frequency change; on success the response goes to updateSubscriptionResponse.
     */
    fun updateSubscriptionOrderFrequency(
        subscriptionId: String?,
        requestBody: UpdateSubscriptionOrderFrequencyRequest
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            rechargeRepository.updateSubscriptionOrderFrequency(subscriptionId, requestBody)
                .collect {
                    when (it.status) {
                        Status.Success -> {
                            // updateSubscriptionResponse has no other writer, so an observer of it
                            // sees only frequency changes.
                            _updateSubscriptionResponse.postValue(it.data)
                        }
                        else -> {
                            // Logs the subscription id and the serialised body when the result
                            // carries an errorResponse.
                            it.errorResponse?.let { error ->
                                apiErrorLogger.saveErrorLog(
                                    "updateSubscriptionOrderFrequency",
                                    mapOf(
                                        Pair(
                                            "Token",
                                            "<redacted>"
                                        ),
                                        Pair("subscriptionId", subscriptionId),
                                        Pair("RequestBody", gson.toJson(requestBody))
                                    ),
                                    error
                                )
                            }
                            // Failure reporting is the same as for the other calls.
                            _errorResponse.postValue(Exception(it.message))
                        }
                    }
                }
        }
    }

    /**
     * Sends the quantity change and posts the response to updateSubscriptionQuantityResponse.
     */
    fun updateSubscriptionOrderQuantity(
        subscriptionId: String?,
        requestBody: UpdateSubscriptionOrderQuantityRequest
    ) {

        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            rechargeRepository.updateSubscriptionOrderQuantity(subscriptionId, requestBody)
                .collect {
                    when (it.status) {
                        Status.Success -> {
                            // Like every holder here, it keeps only the last posted value, so a
                            // later quantity update replaces an earlier one for observers.
                            _updateSubscriptionQuantityResponse.postValue(it.data)
                        }
                        else -> {
                            // The logged body records the quantity request as sent, which helps
                            // match a failure to the change the user made.
                            it.errorResponse?.let { error ->
                                apiErrorLogger.saveErrorLog(
                                    "updateSubscriptionOrderQuantity",
                                    mapOf(
                                        Pair(
                                            "Token",
                                            "<redacted>"
                                        ),
                                        Pair("subscriptionId", subscriptionId),
                                        Pair("RequestBody", gson.toJson(requestBody))
                                    ),
                                    error
                                )
                            }
                            // Failure reporting is the same as for the other calls.
                            _errorResponse.postValue(Exception(it.message))
                        }
                    }
                }
        }
    }
}
