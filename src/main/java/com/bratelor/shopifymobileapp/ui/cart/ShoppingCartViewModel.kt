package com.bratelor.shopifymobileapp.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartConversionBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderStatusResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartPerformRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderDetailsResponse
import com.bratelor.shopifymobileapp.repository.repositories.POVDRepository
import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.repositories.ReorderRepository
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The cart (local lines), its volume-discount prices, the checkout (Storefront cart or checkout,
 * or a draft order) and the backend's cart, sale and abandoned-cart calls. Each call collects its
 * repository flow with the matching collector of this package.
 */
class ShoppingCartViewModel(
    val cartDatabase: CartContract,
    val shopifyAdminRepository: ShopifyAdminRepository,
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val hulkMobileRepository: HulkMobileRepository,
    private val povdRepository: POVDRepository,
    private val reorderRepository: ReorderRepository,
    @Suppress("unused") private val rechargeRepository: RechargeRepository,
) : BaseViewModel() {

    val _loaderLiveData = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean> = _loaderLiveData

    val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse

    val _draftOrderResponse = MutableLiveData<DraftOrderResponse?>()
    val draftOrderResponse: LiveData<DraftOrderResponse?> = _draftOrderResponse

    val _cartCheckoutResponse = MutableLiveData<CreateCartData?>()
    val cartCheckoutResponse: LiveData<CreateCartData?> = _cartCheckoutResponse

    val _checkoutGenerateResponse = MutableLiveData<GraphQLResponseBody<CheckOutResponseData>?>()
    val checkoutGenerateResponse: LiveData<GraphQLResponseBody<CheckOutResponseData>?> = _checkoutGenerateResponse

    val _getCartDetailsResponse = MutableLiveData<GetCartDetailsResponse?>()
    val getCartDetailsResponse: LiveData<GetCartDetailsResponse?> = _getCartDetailsResponse

    val _reorderDetailsResponse = MutableLiveData<ReorderDetailsResponse?>()
    val reorderDetailsResponse: LiveData<ReorderDetailsResponse?> = _reorderDetailsResponse

    val _orderStatusResponse = MutableLiveData<DraftOrderStatusResponse?>()
    val orderStatusResponse: LiveData<DraftOrderStatusResponse?> = _orderStatusResponse

    /** The stored cart lines; emits again after every write to the cart table. */
    val cartProducts: LiveData<List<CartModel>> = cartDatabase.cartProducts

    /** A draft order of the cart at its volume-discount prices; its invoice URL is the checkout. */
    fun createADraftOrder(body: DraftOrderRequestBody) {
        viewModelScope.launch {
            _loaderLiveData.postValue(true)
            povdRepository.createADraftOrder(body).collect(CreateADraftOrderCollector(this@ShoppingCartViewModel, body))
            _loaderLiveData.postValue(false)
        }
    }

    /** Storefront cartCreate; the reply's cart checkoutUrl is the checkout page. */
    fun createShopifyCart(body: RequestBody) {
        viewModelScope.launch {
            _loaderLiveData.postValue(true)
            shopifyGraphQLRepository.createCartMutation(body).collect(CreateShopifyCartCollector(this@ShoppingCartViewModel))
            _loaderLiveData.postValue(false)
        }
    }

    /** Storefront checkoutCreate; the reply's checkout webUrl is the checkout page. */
    fun generateCheckoutUrl(body: RequestBody) {
        viewModelScope.launch {
            _loaderLiveData.postValue(true)
            shopifyGraphQLRepository.generateCheckout(body).collect(GenerateCheckoutUrlCollector(this@ShoppingCartViewModel))
            _loaderLiveData.postValue(false)
        }
    }

    /** The cart priced with the store's volume discounts (product options / volume discount app). */
    fun getCartDetails(body: CartDetailsRequestBody) {
        viewModelScope.launch {
            povdRepository.getCartDetails(body).collect(GetCartDetailsCollector(this@ShoppingCartViewModel, body))
        }
    }

    /** The lines of a past order, to put back into the cart. */
    fun getReorderDetails(orderId: String) {
        viewModelScope.launch {
            _loaderLiveData.postValue(true)
            reorderRepository.getReorderDetails(orderId).collect(GetReorderDetailsCollector(this@ShoppingCartViewModel, orderId))
            _loaderLiveData.postValue(false)
        }
    }

    /** The status of a draft order, "completed" once its invoice is paid. */
    fun getStatusOfAnOrder(orderId: String?) {
        viewModelScope.launch {
            shopifyAdminRepository.getStatusOfAnOrder(orderId)
                .collect(GetStatusOfAnOrderCollector(this@ShoppingCartViewModel, orderId.orEmpty()))
        }
    }

    /** Tells the backend the cart's quantity changed. */
    fun callCartPerformApi(body: CartPerformRequestBody) {
        viewModelScope.launch {
            hulkMobileRepository.callCartPerformApi(body).collect(CallCartPerformApiCollector)
        }
    }

    /** Saves the abandoned-cart tags of this device; blank tags clear them. */
    fun sendAbandonedCartTags(token: String, body: AbandonedCartTagsRequestBody) {
        viewModelScope.launch {
            hulkMobileRepository.saveAbandonedCartApi(token, body).collect(SendAbandonedCartTagsCollector)
        }
    }

    /** Reports a placed order's items to the backend. */
    suspend fun callSaleProductApi(body: SaleRequestBody) {
        hulkMobileRepository.callSaleProductApi(body).collect(CallSaleProductApiCollector)
    }

    /** Reports that an abandoned cart became an order. */
    suspend fun callAbandonedCartConversionApi(body: AbandonedCartConversionBody) {
        hulkMobileRepository.callAbandonedCartConversionApi(body).collect(CallAbandonedCartConversionApiCollector)
    }
}
