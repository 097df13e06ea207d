package com.bratelor.shopifymobileapp.ui.orderTracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.getApiError
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse
import com.bratelor.shopifymobileapp.repository.repositories.OSTRepository
import com.bratelor.shopifymobileapp.repository.repositories.ReorderRepository
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The order tracker (OST): its settings at start, an order by number + email or by id, and the
 * orders of an email page by page; also the Reorder app's display settings. Failures go to
 * errorResponse with the service's message.
 */
class OrderTrackerViewModel(
    private val ostRepository: OSTRepository,
    private val reorderRepository: ReorderRepository,
) : BaseViewModel() {

    private val _orderDetails = MutableLiveData<OrderDetail?>()
    private val _emailOrderSearch = MutableLiveData<OrderEmailSearchResponse?>()
    private val _errorResponse = MutableLiveData<Throwable?>()
    private val _disableOST = MutableLiveData<Boolean>()

    val orderDetails: LiveData<OrderDetail?> get() = _orderDetails
    val emailOrderSearch: LiveData<OrderEmailSearchResponse?> get() = _emailOrderSearch
    val errorResponse: LiveData<Throwable?> get() = _errorResponse

    /** Fires when the tracker is switched off for the store or does not accept the app's key. */
    val disableOST: LiveData<Boolean> get() = _disableOST

    fun getOSTSettings() {
        viewModelScope.launch {
            ostRepository.getOSTSettings().collect {
                if (it.status != Status.Success || it.data?.data?.enabled != true) _disableOST.value = true
            }
        }
    }

    fun getReorderMasterSettings() {
        viewModelScope.launch {
            reorderRepository.getReorderMasterSettings().collect {
                if (it.status == Status.Success) BaseApplication.reorderUi = it.data
            }
        }
    }

    /** orderId is the number the customer sees ("1001" or "#1001"). */
    fun getOrderByEmail(orderId: String, email: String) {
        viewModelScope.launch {
            ostRepository.getOrderByEmail(orderId, email).collect { post(it, _orderDetails) }
        }
    }

    /** orderId is the Shopify order id. */
    fun getOrderDetails(orderId: String) {
        viewModelScope.launch {
            ostRepository.getOrderDetails(orderId).collect { post(it, _orderDetails) }
        }
    }

    /** page counts from 1. */
    fun getEmailOrders(email: String, page: Int) {
        viewModelScope.launch {
            ostRepository.getEmailOrders(email, page).collect { post(it, _emailOrderSearch) }
        }
    }

    private fun <T> post(resource: Resource<T>, target: MutableLiveData<T?>) {
        if (resource.status == Status.Success) {
            target.value = resource.data
        } else {
            val message = resource.errorResponse?.getApiError()?.errorMessage ?: resource.message
            _errorResponse.value = Exception(message)
        }
    }
}
