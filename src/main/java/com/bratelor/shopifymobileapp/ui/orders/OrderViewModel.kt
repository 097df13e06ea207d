/*
 * Delivers order data from Shopify GraphQL, the Shopify Admin API, the OST repository and Return
 * Prime to the UI through LiveData. Each public method starts collecting one repository flow tied
 * to viewModelScope, so the work stops when the ViewModel is cleared. A successful payload goes to
 * that request's own LiveData, while failures go to the single errorResponse stream. The first
 * five methods collect on Dispatchers.IO and use postValue, and the Return Prime methods chain
 * flow transforms started with launchIn.
 */
package com.bratelor.shopifymobileapp.ui.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.CancelOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge
import com.bratelor.shopifymobileapp.data.repository.ReturnPrimeRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus
import com.bratelor.shopifymobileapp.repository.repositories.OSTRepository
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import java.util.HashMap

class OrderViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val shopifyAdminRepository: ShopifyAdminRepository,
    private val returnPrimeRepository: ReturnPrimeRepository,
    private val ostRepository: OSTRepository,
) : BaseViewModel() {

    /**
     * All requests share this one error stream, so an observer cannot tell which call failed, and
     * postValue keeps only the newest value if several errors arrive before the main thread runs.
     */
    private val _errorResponse: MutableLiveData<Throwable> = MutableLiveData()
    private val _ordersResponse: MutableLiveData<OrdersData> = MutableLiveData()
    private val _orderDetailsResponse: MutableLiveData<OrdersEdge> = MutableLiveData()
    private val _orderDetailAdminResponse: MutableLiveData<OrderDetailModel> = MutableLiveData()
    private val _orderDetailOSTResponse: MutableLiveData<OrderDetailModel> = MutableLiveData()
    private val _cancelOrderResponse: MutableLiveData<CancelOrderResponse> = MutableLiveData()
    private val _rpAuthenticateResponse: MutableLiveData<ApiStatus> = MutableLiveData()
    private val _rpFetchOrderResponse: MutableLiveData<String> = MutableLiveData()
    private val viewModel = this

    val cancelOrderResponse: LiveData<CancelOrderResponse>
        get() = _cancelOrderResponse

    val errorResponse: LiveData<Throwable>
        get() = _errorResponse

    val orderDetailAdminResponse: LiveData<OrderDetailModel>
        get() = _orderDetailAdminResponse

    val orderDetailOSTResponse: LiveData<OrderDetailModel>
        get() = _orderDetailOSTResponse

    val orderDetailsResponse: LiveData<OrdersEdge>
        get() = _orderDetailsResponse

    val ordersResponse: LiveData<OrdersData>
        get() = _ordersResponse

    val rpAuthenticateResponse: LiveData<ApiStatus>
        get() = _rpAuthenticateResponse
    val rpFetchOrderResponse: LiveData<String>
        get() = _rpFetchOrderResponse

    /**
     * Failures take one of three paths: HTTP 422 gives a fixed message, a non-blank error body is
     * parsed as CancelOrderResponse and its errors become the message, and anything else is logged
     * and reported with the flow's own message.
     */
    fun cancelAnOrder(orderId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            shopifyAdminRepository.cancelAnOrder(orderId).collect {
                if (it.status == Status.Success) {
                    _cancelOrderResponse.postValue(it.data)
                } else {
                    // The 422 check comes first, so a 422 response never has its body read or
                    // parsed.
                    if (it.errorResponse?.raw()?.code == 422) {
                        _errorResponse.postValue(Exception("Unprocessable Order"))
                    } else {
                        // The error body can only be read once
                        val errorBody = it.errorResponse?.errorBody()?.string()
                        // This also covers a missing errorResponse, because the safe calls above
                        // then leave errorBody null.
                        if (errorBody.isNullOrBlank().not()) {
                            val cancelResponseModel: CancelOrderResponse? =
                                gson.fromJson(
                                    errorBody,
                                    object : TypeToken<CancelOrderResponse>() {}.type,
                                )
                            _errorResponse.postValue(Exception(cancelResponseModel?.errors))
                        } else {
                            // Logging happens only on this last path, with the tracker key and
                            // order id as context, so the 422 and parsed-body cases leave no log
                            // entry.
                            apiErrorLogger.saveErrorLog("cancelAnOrder", mapOf("token" to AppFeatures.orderTrackerKey, "orderId" to orderId), it.errorResponse)
                            _errorResponse.postValue(Exception(it.message))
                        }
                    }
                }
            }
        }
    }

    fun getOSTOrderDetails(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ostRepository.getOSTOrderDetails(orderId).collect {
                if (it.status == Status.Success) {
                    _orderDetailOSTResponse.postValue(it.data)
                } else {
                    // A log entry is written only when a raw error response exists, but the
                    // message is posted either way.
                    if (it.errorResponse != null) {
                        apiErrorLogger.saveErrorLog("getOSTOrderDetails", mapOf("token" to AppFeatures.orderTrackerKey, "orderId" to orderId), it.errorResponse)
                    }
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * Unlike the OST lookup, this failure path writes no error log.
     */
    fun getOrderDetailAdmin(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            shopifyAdminRepository.getOrderDetailAdmin(orderId).collect {
                if (it.status == Status.Success) {
                    _orderDetailAdminResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    fun getOrderDetails(query: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getOrderDetails(query).collect {
                if (it.status == Status.Success) {
                    // The payload is the inner data of the response envelope, so a success whose
                    // body lacks it posts null to observers.
                    _orderDetailsResponse.postValue(it.data?.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    fun getOrderList(query: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getOrderList(query).collect {
                if (it.status == Status.Success) {
                    // As with order details, the inner data is unwrapped, and a success without it
                    // posts null.
                    _ordersResponse.postValue(it.data?.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /** The order's Return Prime record (raw JSON) for its return page. */
    fun fetchReturnPrimeOrder(params: HashMap<String, Any>) {
        // The transform posts the outcome as a side effect and re-emits each action unchanged, and
        // launchIn collects it in viewModelScope on that scope's default dispatcher rather than
        // IO.
        returnPrimeRepository.fetchOrder(params).transform { action ->
            when (action) {
                is Action.Success -> _rpFetchOrderResponse.postValue(action.data?.string())
                is Action.Error -> _errorResponse.postValue(Exception(action.error.errorMessage))
                else -> {}
            }
            // Re-emitting keeps the stream flowing, and launchIn is its only collector.
            emit(action)
        }.launchIn(viewModelScope)
    }

    fun isReturnPrimeAppAuthentic(shop: String?) {
        // Success and Error are handled in two chained transforms, and each one passes every
        // action on unchanged.
        returnPrimeRepository.isAppAuthentic(shop).transform { action ->
            if (action is Action.Success) {
                // A success that carries null data posts nothing, so observers receive neither a
                // value nor an error.
                action.data?.let { data ->
                    _rpAuthenticateResponse.postValue(data)
                }
            }
            emit(action)
        }.transform { action ->
            if (action is Action.Error) {
                // The safe call means an Error without details is still posted, as an exception
                // with a null message.
                _errorResponse.postValue(Exception(action.error?.errorMessage))
            }
            emit(action)
        }.launchIn(viewModelScope)
    }
}
