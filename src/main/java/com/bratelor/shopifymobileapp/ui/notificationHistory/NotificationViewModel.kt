/*
 * Runs the two notification requests of HulkMobileRepository in viewModelScope and turns each
 * emitted result into a LiveData value. A result with Success and data goes to that request's own
 * LiveData. Any other result goes to the shared errorResponse as a Throwable carrying the result's
 * message.
 */
package com.bratelor.shopifymobileapp.ui.notificationHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryResponse
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.launch

/** The notifications sent to this device, page by page, and their on/off switch. */
class NotificationViewModel(private val repository: HulkMobileRepository) : BaseViewModel() {

    private val _notificationHistoryResponse = MutableLiveData<NotificationHistoryResponse>()
    val notificationHistoryResponse: LiveData<NotificationHistoryResponse>
        get() = _notificationHistoryResponse

    private val _notificationStatusResponse = MutableLiveData<AppInstallResponse>()
    val notificationStatusResponse: LiveData<AppInstallResponse>
        get() = _notificationStatusResponse

    /**
     * Both requests feed this, so an observer cannot tell from the value alone which call failed.
     */
    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable>
        get() = _errorResponse

    fun getNotificationHistory(page: Int) {
        viewModelScope.launch {
            // The device id ties the history to this device. page is the number the activity asks
            // for, starting at 1.
            val query = hashMapOf<String, Any?>("deviceId" to BaseApplication.deviceId, "page" to page)
            repository.getNotificationHistory(query).collect {
                val data = it.data
                // Every emission of the flow is handled, not only the last. A Success with null
                // data also counts as an error.
                if (it.status == Status.Success && data != null) _notificationHistoryResponse.value = data
                else _errorResponse.value = Throwable(it.message)
            }
        }
    }

    /** Switches this device's notifications on (1) or off (0). */
    fun onOffNotifications(status: Int) {
        viewModelScope.launch {
            repository.onOffNotifications(BaseApplication.deviceId, status).collect {
                val data = it.data
                if (it.status == Status.Success && data != null) _notificationStatusResponse.value = data
                else _errorResponse.value = Throwable(it.message)
            }
        }
    }
}
