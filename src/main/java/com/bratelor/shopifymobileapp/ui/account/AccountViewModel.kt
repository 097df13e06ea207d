/*
 * Asks the repository for the store's currencies on an IO coroutine bound to the view model's
 * scope. Each reply goes to one of two LiveData: a success goes to appCurrencies, and anything
 * else goes to errorResponse as an Exception carrying the reply's message. Observers should watch
 * both, because a failed call never touches appCurrencies.
 */
package com.bratelor.shopifymobileapp.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The account tab's data from the app's backend: the currencies the store sells in, with their rates. */
class AccountViewModel(
    private val hulkMobileRepository: HulkMobileRepository,
) : BaseViewModel() {

    private val _appCurrencies = MutableLiveData<ArrayList<MultiCurrencyPojo>?>()
    val appCurrencies: LiveData<ArrayList<MultiCurrencyPojo>?>
        get() = _appCurrencies

    private val _errorResponse = MutableLiveData<Throwable?>()
    val errorResponse: LiveData<Throwable?>
        get() = _errorResponse

    /** The store's currencies; a failed call posts its message to errorResponse. */
    fun getAppCurrencies() {
        // Collecting on Dispatchers.IO keeps the work off the main thread, which is why both
        // outcomes use postValue. When the view model is cleared, its scope cancels the
        // collection.
        viewModelScope.launch(Dispatchers.IO) {
            hulkMobileRepository.collectMultiCurrencies(preferences.getAppEmblem(), HashMap()).collect {
                if (it.status == Status.Success) {
                    _appCurrencies.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }
}
