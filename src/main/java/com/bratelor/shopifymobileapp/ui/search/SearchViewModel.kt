/*
 * Each search method gets a flow from its provider's repository, removes hidden products in place
 * from the response's product list, and hands the result on to LiveData that the search fragments
 * observe. The rules are read from BaseApplication.hideSearchResult on every call, so a rule
 * change applies to the next search. Providers honor different rule types: Storefront and Boost
 * use tag, collection and product; Searchanise uses tag and product; Cloud Search uses collection
 * and product. Boost and Cloud Search failures are posted to errorResponse as an Exception
 * carrying the error message.
 */
package com.bratelor.shopifymobileapp.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.mapper.ProductMapper
import com.bratelor.shopifymobileapp.data.models.hulkMobile.HideSearchResult
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchRequestBody
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse
import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchaniseProduct
import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProducts
import com.bratelor.shopifymobileapp.data.repository.BoostRepository
import com.bratelor.shopifymobileapp.data.repository.CloudSearchRepository
import com.bratelor.shopifymobileapp.data.repository.SearchaniseRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.service.onError
import com.bratelor.shopifymobileapp.repository.service.onLoading
import com.bratelor.shopifymobileapp.repository.service.onSuccess
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import kotlin.jvm.internal.Ref

/**
 * The searches of the search screen, one per provider (Storefront, Boost, Searchanise, Cloud
 * Search). Every result first loses the products the store hides from search
 * (BaseApplication.hideSearchResult: by tag, collection handle or product id).
 */
class SearchViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val boostRepository: BoostRepository,
    private val searchaniseRepository: SearchaniseRepository,
    private val cloudSearchRepository: CloudSearchRepository,
    private val productMapper: ProductMapper,
) : BaseViewModel() {

    /**
     * The mutable holders are public; the Storefront, Searchanise and Cloud Search flows are
     * wrapped in helper classes that are handed this view model.
     */
    val _searchProductResponse = MutableLiveData<ShopifyProducts?>()
    val searchProductResponse: LiveData<ShopifyProducts?> = _searchProductResponse

    val _boostSearchProductResponse = MutableLiveData<BoostSearchData?>()
    val boostSearchProductResponse: LiveData<BoostSearchData?> = _boostSearchProductResponse

    val _searchaniseProductsResponse = MutableLiveData<SearchanizeItemResponse?>()
    val searchaniseProductsResponse: LiveData<SearchanizeItemResponse?> = _searchaniseProductsResponse

    val _cloudSearchProductResponse = MutableLiveData<CloudSearchResponse?>()
    val cloudSearchProductResponse: LiveData<CloudSearchResponse?> = _cloudSearchProductResponse

    /** Whether a search is running (Cloud Search). */
    val _loader = MutableLiveData<Boolean>()
    /**
     * Set to true while Cloud Search reports loading and back to false on success or error; the
     * other searches here do not touch it.
     */
    val loader: LiveData<Boolean> = _loader

    val _errorResponse = MutableLiveData<Throwable>()
    /**
     * Holds Exceptions that wrap the provider's error message.
     */
    val errorResponse: LiveData<Throwable> = _errorResponse

    /** Storefront products(query) search (GraphQLQuery.searchProducts). */
    fun callGraphQLSearch(body: RequestBody) {
        // Runs on the IO dispatcher, so the hide filter also runs off the main thread, before the
        // collector sees the edges.
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getSearchProducts(body)
                .onEach { result -> result.data?.data?.products?.edges?.let { removeHiddenProducts(it) } }
                .collect(CallGraphQLSearchCollector(this@SearchViewModel))
        }
    }

    /** Boost search; [queryString] is the query part ("shop=...&q=...&page=..."). */
    fun callBoostSearch(queryString: String) {
        // Hidden products are removed before postValue, so observers never see them; postValue
        // accepts values from any thread.
        boostRepository.callBoostSearch(queryString)
            .onSuccess { data ->
                data.products?.let { removeHiddenBoostProducts(it) }
                _boostSearchProductResponse.postValue(data)
            }
            .onError { _errorResponse.postValue(Exception(it.errorMessage)) }
            .launchIn(viewModelScope)
    }

    /** Searchanise getresults with the query parameters in [queryParams]. */
    fun doSearchaniseSearch(queryParams: HashMap<String, Any>) {
        // The filter sits inside the wrappers, so the product list is already trimmed when the
        // wrappers handle success or error.
        val search = searchaniseRepository.doSearchaniseSearch(queryParams)
            .onSuccess { response -> response.items?.let { removeHiddenSearchaniseProducts(it) } }
        DoSearchaniseSearchOnErrorFlow(DoSearchaniseSearchOnSuccessFlow(search, this), this).launchIn(viewModelScope)
    }

    /** Cloud Search with the words, chosen facet values, sort and page in [body]. */
    fun callCloudSearch(body: CloudSearchRequestBody) {
        // it == true turns a null loading value into false.
        val search = cloudSearchRepository.doCloudSearch(body)
            .onSuccess { response -> response.products?.let { removeHiddenCloudProducts(it) } }
        CallCloudSearchOnSuccessFlow(search, this)
            .onLoading { _loader.postValue(it == true) }
            .onSuccess { _loader.postValue(false) }
            .onError {
                _loader.postValue(false)
                _errorResponse.postValue(Exception(it.errorMessage))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns only the product list of the mapper's result.
     */
    fun mapShopifyProducts(products: ShopifyProducts?): ArrayList<ProductModel> =
        productMapper.mapShopifyProducts(products).products

    fun mapBoostProducts(products: List<BoostProduct>?): ArrayList<ProductModel> = productMapper.mapBoostProducts(products)

    /**
     * A getter, read anew by each removal method; null rules mean nothing is removed.
     */
    private val hideRules: List<HideSearchResult> get() = BaseApplication.hideSearchResult.orEmpty()

    /** What a rule matches: its result, or the handle / id of a result given as an object. */
    private fun ruleValue(rule: HideSearchResult): String? {
        val result = rule.result
        // A plain result gives its text; a map gives its handle, else its id, else the map's own
        // text. For example, {handle=sale} gives sale, {id=42} gives 42, and null gives null.
        return ((result as? Map<*, *>)?.let { it["handle"] ?: it["id"] } ?: result)?.toString()
    }

    /**
     * Rules run in order, and each removeAll changes the edges list in place; unknown rule types
     * are skipped.
     */
    private fun removeHiddenProducts(edges: ArrayList<ShopifyProductEdge>) {
        // One mutable holder is shared by the collection matchers. It is set just before each
        // removeAll, which runs at once, so each matcher reads its own rule's value.
        val key = Ref.ObjectRef<String>()
        hideRules.forEach { rule ->
            when (rule.type) {
                "tag" -> edges.removeAll(SearchResultTagMatcher(rule))
                "collection" -> {
                    key.element = ruleValue(rule)
                    edges.removeAll(CollectionHandleMatcher(key))
                }
                "product" -> edges.removeAll(ShopifyIdDecodeMatcher(ruleValue(rule).decodeShopifyId()))
            }
        }
    }

    private fun removeHiddenBoostProducts(products: ArrayList<BoostProduct>) {
        // The holder is reused the same way as in removeHiddenProducts.
        val key = Ref.ObjectRef<String>()
        hideRules.forEach { rule ->
            when (rule.type) {
                "tag" -> products.removeAll(BoostResultTagFilter(rule))
                "collection" -> {
                    key.element = ruleValue(rule)
                    products.removeAll(BoostCollectionHandleFilter(key))
                }
                "product" -> products.removeAll(BoostIdFilter(ruleValue(rule).decodeShopifyId().orEmpty()))
            }
        }
    }

    /**
     * Searchanise results are filtered by tag and product only; collection rules have no effect
     * here.
     */
    private fun removeHiddenSearchaniseProducts(products: ArrayList<SearchaniseProduct>) {
        hideRules.forEach { rule ->
            when (rule.type) {
                "tag" -> products.removeAll(SearchaniseTagMatcher(rule))
                "product" -> products.removeAll(SearchaniseProductIdMatcher(ruleValue(rule).decodeShopifyId()))
            }
        }
    }

    /**
     * Cloud Search results are filtered by collection and product only; tag rules have no effect
     * here.
     */
    private fun removeHiddenCloudProducts(products: ArrayList<CloudSearchProduct>) {
        val key = Ref.ObjectRef<String>()
        hideRules.forEach { rule ->
            when (rule.type) {
                "collection" -> {
                    key.element = ruleValue(rule)
                    // The filter is handed the same holder, set just above to this rule's value.
                    products.removeAll(CloudPathHandleFilter(key))
                }
                "product" -> products.removeAll(CloudSearchIdMatcher(ruleValue(rule).decodeShopifyId()))
            }
        }
    }
}
