package com.bratelor.shopifymobileapp.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDetails
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppToken
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The store's app token, its settings (app details) and currencies, from the app's backend.
 */
class SplashViewModel(private val repository: HulkMobileRepository) : BaseViewModel() {

    private val _appTokenResponse = MutableLiveData<AppToken?>()
    val appTokenResponse: LiveData<AppToken?>
        get() = _appTokenResponse

    private val _errorResponse = MutableLiveData<Throwable?>()
    val errorResponse: LiveData<Throwable?>
        get() = _errorResponse

    private val _appDetailsResponse = MutableLiveData<Pair<Int, Resource<AppDetails>>>()
    val appDetailsResponse: LiveData<Pair<Int, Resource<AppDetails>>>
        get() = _appDetailsResponse

    private val _multiCurrencies = MutableLiveData<ArrayList<MultiCurrencyPojo>>()
    val multiCurrencies: LiveData<ArrayList<MultiCurrencyPojo>>
        get() = _multiCurrencies

    private val _currencyRate = MutableLiveData<MultiCurrencyPojo?>()
    val currencyRate: LiveData<MultiCurrencyPojo?>
        get() = _currencyRate

    /** Asks for the app token of the store whose handle is set (BaseApplication.STORE_NAME). */
    fun collectAppToken() {
        viewModelScope.launch {
            val queryMap = hashMapOf("shop" to (BaseApplication.STORE_NAME ?: ""))
            repository.collectAppToken(queryMap).collect {
                if (it.status == Status.Success) _appTokenResponse.value = it.data
                else _errorResponse.value = Throwable(it.message)
            }
        }
    }

    /** The store's settings; the pair also carries the HTTP code (0 when no response came). */
    fun collectAppDetails(token: String, view: String) {
        viewModelScope.launch {
            repository.collectAppDetails(token, view).collect {
                _appDetailsResponse.value = it
            }
        }
    }

    /** The currencies the store sells in; nothing is posted on failure. */
    fun collectMultiCurrencies(token: String) {
        viewModelScope.launch {
            repository.collectMultiCurrencies(token, HashMap()).collect {
                it.data?.let { list -> _multiCurrencies.value = list }
            }
        }
    }

    /** The current rate of [iso]; null when the store no longer offers it or the call fails. */
    fun getCurrencyRate(iso: String) {
        viewModelScope.launch {
            _currencyRate.value = try {
                repository.getCurrencyRate(hashMapOf("iso" to iso))
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reports this install to the backend; [onSent] runs when the backend accepted it. Not tied to
     * viewModelScope: the splash closes right after asking.
     */
    fun sendAppInstalledData(body: AppInstallRequestBody, onSent: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.sendAppInstalledData(body).collect {
                if (it.status == Status.Success) onSent()
            }
        }
    }
}
