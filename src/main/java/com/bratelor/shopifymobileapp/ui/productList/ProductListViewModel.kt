/*
 * Loads a collection's products for the list screens and one product for the quick add, and hands
 * each result to the screen through LiveData. Each load starts a coroutine in viewModelScope and
 * writes with postValue, so results may be produced off the main thread while observers still
 * receive them on it. Storefront pages go through getProducts, which fills collectionResponse and
 * productsResponse. Boost pages go through callBoostProducts into boostProductsResponse, and the
 * screen turns them into rows with mapBoostProducts. A failure of any of the three loads ends up
 * in errorResponse as an Exception carrying the best message found.
 */
package com.bratelor.shopifymobileapp.ui.productList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.mapper.ProductMapper
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollection
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.repository.BoostRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.models.local.ShopifyProductsResponse
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.repository.service.onError
import com.bratelor.shopifymobileapp.repository.service.onSuccess
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The products of a collection for ProductListActivity (Storefront, a page at a time) and
 * BoostProductListActivity (Boost collection filter), and the product a card's quick add shows.
 */
class ProductListViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val boostRepository: BoostRepository,
    private val productMapper: ProductMapper,
) : BaseViewModel() {

    /**
     * One Storefront page, already mapped by ProductMapper from the collection's products.
     */
    private val _productsResponse = MutableLiveData<ShopifyProductsResponse>()
    val productsResponse: LiveData<ShopifyProductsResponse> = _productsResponse

    /** The collection of the last Storefront page (title, image). */
    private val _collectionResponse = MutableLiveData<ShopifyCollection?>()
    val collectionResponse: LiveData<ShopifyCollection?> = _collectionResponse

    /**
     * The Boost page as received; its products are mapped only when the screen calls
     * mapBoostProducts.
     */
    private val _boostProductsResponse = MutableLiveData<BoostSearchData?>()
    val boostProductsResponse: LiveData<BoostSearchData?> = _boostProductsResponse

    /**
     * Null is posted on failure, so the quick add observer always hears back even when the load
     * fails.
     */
    private val _productDetailsResponse = MutableLiveData<ShopifyProductEdge?>()
    val productDetailsResponse: LiveData<ShopifyProductEdge?> = _productDetailsResponse

    /**
     * Shared by all three loads; if several failures are posted before the main thread runs, only
     * the latest reaches observers.
     */
    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse

    /** One page of the collection's products (GraphQLQuery.collectionProducts). */
    fun getProducts(body: RequestBody) {
        // The repository flow is collected on IO, which is why every write below uses postValue:
        // setValue throws when called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getProducts(body).collect { result ->
                val collection = result.data?.data?.collection
                // A Success whose data has no collection is treated as a failure as well.
                if (result.status == Status.Success && collection != null) {
                    // The collection is posted next to the products so the screen can show its
                    // title and image with the page.
                    _collectionResponse.postValue(collection)
                    _productsResponse.postValue(productMapper.mapShopifyProducts(collection.products))
                } else {
                    // The raw error body is logged only when the result carries one.
                    result.errorResponse?.let { apiErrorLogger.saveErrorLog("getProducts", "", it) }
                    // The message falls back in order: the result's message, then the first
                    // GraphQL error, then a fixed text. For example, a Success with no collection
                    // and no errors gives "Collection not found".
                    _errorResponse.postValue(
                        Exception(result.message ?: result.data?.errors?.firstOrNull()?.message ?: "Collection not found")
                    )
                }
            }
        }
    }

    /** One page of a collection through Boost; [url] is the whole filter URL. */
    fun callBoostProducts(url: String) {
        // No dispatcher is given, so the flow runs on viewModelScope's main dispatcher; launchIn
        // starts collecting, and the collection is cancelled when the ViewModel is cleared.
        boostRepository.callBoostProducts(url)
            .onSuccess { _boostProductsResponse.postValue(it) }
            .onError { _errorResponse.postValue(Exception(it.errorMessage)) }
            .launchIn(viewModelScope)
    }

    /**
     * Lets the Boost screen map products without holding its own ProductMapper.
     */
    fun mapBoostProducts(products: List<BoostProduct>?): ArrayList<ProductModel> =
        productMapper.mapBoostProducts(products)

    /** The product a quick add shows (GraphQLQuery.productDetailsQuery2); null when it failed. */
    fun getProductDetails(body: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getProductDetailsAsFlow(body).collect { result ->
                if (result.status == Status.Success) {
                    // result.data?.data can be null even on Success, and observers then see the
                    // same null as a failure.
                    _productDetailsResponse.postValue(result.data?.data)
                } else {
                    _productDetailsResponse.postValue(null)
                    // result.message may be null, which gives an Exception with no message.
                    _errorResponse.postValue(Exception(result.message))
                }
            }
        }
    }
}
