package com.bratelor.shopifymobileapp.ui.webView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckCheckoutData
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.cart.SendAbandonedCartTagsCollector
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The end of a Storefront checkout: whether the checkout became an order, and clearing the
 * device's abandoned-cart tags afterwards.
 */
class CheckoutViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val hulkMobileRepository: HulkMobileRepository,
) : BaseViewModel() {

    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse

    private val _checkCheckoutResponse = MutableLiveData<CheckCheckoutData?>()
    val checkCheckoutResponse: LiveData<CheckCheckoutData?> = _checkCheckoutResponse

    /** The checkout node (GraphQLQuery.checkCheckoutComplete); its order is set once the order is placed. */
    fun checkCheckoutComplete(body: RequestBody) {
        viewModelScope.launch {
            shopifyGraphQLRepository.checkCheckoutComplete(body).collect { result ->
                if (result.status == Status.Success) {
                    _checkCheckoutResponse.postValue(result.data?.data)
                } else {
                    _errorResponse.postValue(Exception(result.message))
                }
            }
        }
    }

    /** Saves the device's abandoned-cart tags; blank tags clear them. */
    fun sendAbandonedCartTags(token: String, body: AbandonedCartTagsRequestBody) {
        viewModelScope.launch {
            hulkMobileRepository.saveAbandonedCartApi(token, body).collect(SendAbandonedCartTagsCollector)
        }
    }
}
