/*
 * Runs a Cloud Search product search for the words in the search box and fills a paged grid with
 * the results, with sheets for the facets and for the order. search builds a
 * CloudSearchRequestBody from the words, the chosen facet values, the sort and the page for
 * SearchViewModel.callCloudSearch. The answer comes back through cloudSearchProductResponse to
 * handleCloudSearchResultResponse, and mViewModel.loader drives the progress views through
 * handleLoader. callSearchAPI drops the chosen facets before searching, while searchAgain keeps
 * them and only restarts from page 1; the filter and sort sheets use searchAgain. The facets sheet
 * is handed the held facets themselves, and Apply only searches again.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchFacet
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchRequestBody
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.databinding.FragmentSearchBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.CollectionSortingKt
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartClickListener
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartRunnable
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.login.LoginOrProductListClickRelay
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productList.PaginationScrollListener
import com.bratelor.shopifymobileapp.ui.productList.ProductListClickListener
import com.bratelor.shopifymobileapp.ui.productList.collectionSortingKeys
import com.bratelor.shopifymobileapp.ui.productList.showAsPagedGrid
import com.bratelor.shopifymobileapp.ui.productList.showQuickView
import com.bratelor.shopifymobileapp.ui.productList.showSortingSheet
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel
import com.bratelor.shopifymobileapp.ui.search.fetchQuickView
import com.bratelor.shopifymobileapp.ui.search.observePlaceHolder
import com.bratelor.shopifymobileapp.ui.search.onSearchTextPaused
import com.bratelor.shopifymobileapp.ui.search.openProductPage
import org.koin.core.parameter.parametersOf

/**
 * Search through Cloud Search: the typed words (after a pause) list the matching products a page
 * at a time; the Filter bar opens the facets (vendor, type, tags, collection, availability) and
 * the Sort bar the order.
 */
class CloudSearchFragment : Fragment() {

    lateinit var binding: FragmentSearchBinding
    val mLanguage: AppLanguage? = BaseApplication.language

    /** The message shown while there is nothing to list. */
    val searchPlaceHolder = MutableLiveData<String>()

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SearchViewModelProvider(this, null, SearchFragmentProvider(this), null, null).invoke() as SearchViewModel
    }
    private val detailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ProductDetailsViewModelProvider(this, null, ProductDetailsFragmentProvider(this), null, null).invoke() as ProductDetailsViewModel
    }
    private val cartManager by lazy(LazyThreadSafetyMode.NONE) {
        AddToCartControllerProvider(this, null) { parametersOf(requireActivity()) }.invoke() as AddToCartController
    }
    private val mLoader by lazy(LazyThreadSafetyMode.NONE) {
        ProgressUtilProvider(this, null) { parametersOf(requireActivity()) }.invoke() as ProgressUtil
    }

    /**
     * The 1-based page of the next or last request. It also decides which loader handleLoader
     * shows and how hasNextPage is worked out.
     */
    private var page = 1
    private var hasNextPage = false
    private var isLoading = false
    private var scrollListener: PaginationScrollListener? = null
    /**
     * Shared by reference with the adapter; each change is followed by notifyDataSetChanged.
     */
    private val productsList = ArrayList<CloudSearchProduct>()
    private lateinit var productListAdapter: CloudProductListAdapter

    /** The facets of the last search, with the values chosen. */
    private val facets = ArrayList<CloudSearchFacet>()
    /**
     * An index into collectionSortingKeys. cloudSort turns the key at this index into the order
     * sent with each request.
     */
    private var sortIndex = CollectionSortingKt.getDefaultSortingIndex(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Filter and Sort bar stays hidden until a result decides its visibility.
        binding.layoutSorting.beGone()
        binding.tvFacet.beGone()
        binding.rvFacets.beGone()
        binding.rvSuggestions.beGone()
        binding.autoSearch.hint = mLanguage?.search ?: binding.autoSearch.hint

        productListAdapter = CloudProductListAdapter(
            productsList, BaseApplication.collectionSettings, false,
            ProductQuickAddHandler(this), ProductSelectionHandler(this), IgnoredProductHandler
        )
        // The next page is asked for after the scroll callback, not inside it.
        scrollListener = binding.rvProductList.showAsPagedGrid(productListAdapter) {
            // The hasNextPage and isLoading check sits in runScrollDown, so it is made when the
            // posted runnable runs, not when the end of the list is reached.
            binding.rvProductList.post(ShoppingCartRunnable(this, 1))
        }

        binding.tvFilter.setOnClickListener(ProductListClickListener(this, 1))
        binding.tvSort.setOnClickListener(ShoppingCartClickListener(this, 2))
        binding.ivClose.setOnClickListener(LoginOrProductListClickRelay(this, 2))

        observePlaceHolder(binding, searchPlaceHolder, productsList)
        mViewModel.cloudSearchProductResponse.observe(viewLifecycleOwner, SearchResultHandler(this))
        // The progress views follow the view model's loader flag, so the error observer below only
        // resets isLoading and the placeholder.
        mViewModel.loader.observe(viewLifecycleOwner, LoaderVisibilityHandler(this))
        mViewModel.errorResponse.observe(viewLifecycleOwner) { error ->
            isLoading = false
            if (productsList.isEmpty()) searchPlaceHolder.value = error.message ?: "No products found"
        }

        // A search runs once the typing pauses.
        onSearchTextPaused(binding) { text -> handleSearchBoxEvent(text) }
    }

    /** A new search for the typed words from the first page, the chosen facets dropped. */
    fun callSearchAPI() {
        // With the facets emptied, the next request carries no filters, and its answer supplies a
        // fresh set.
        facets.clear()
        page = 1
        scrollListener?.setPreviousTotal(0)
        search()
    }

    /** The current page of the typed words with the chosen facet values and sort. */
    private fun search() {
        val text = binding.autoSearch.text.toString().trim()
        if (text.isEmpty()) {
            productsList.clear()
            productListAdapter.notifyDataSetChanged()
            binding.layoutSorting.beGone()
            searchPlaceHolder.value = "Your search results will be displayed here..."
            return
        }
        isLoading = true
        binding.layoutPlaceHolder.root.beGone()
        // Example: a vendor facet with A chosen and B not, plus a type facet with nothing chosen,
        // gives {vendor=[A]}. Facets without a name or without any chosen value are left out.
        val chosen = HashMap<String, ArrayList<String>>()
        facets.forEach { facet ->
            val values = facet.values.orEmpty().filter { it.selected }.mapNotNullTo(ArrayList()) { it.value }
            val name = facet.name
            if (values.isNotEmpty() && name != null) chosen[name] = values
        }
        mViewModel.callCloudSearch(CloudSearchRequestBody().apply {
            shop = BaseApplication.DEV_URL
            query = text
            filters = chosen
            // sortIndex must be a valid index into collectionSortingKeys. A key that cloudSort
            // does not know sends a null sort.
            sort = cloudSort(collectionSortingKeys[sortIndex])
            // The label is needed because inside apply a bare page would be the request body's own
            // field.
            page = this@CloudSearchFragment.page
            limit = PAGE_SIZE
        })
    }

    /** The Cloud Search order of a sort option; null keeps the relevance order. */
    private fun cloudSort(sortKey: String): String? = when (sortKey) {
        "price_low_to_high" -> "price_asc"
        "price_high_to_low" -> "price_desc"
        "alpha_a_to_z" -> "title_asc"
        "alpha_z_to_a" -> "title_desc"
        "date_new_to_old" -> "newest"
        else -> null
    }

    fun handleLoader(isLoading: Boolean) {
        // Page 1 shows the full progress bar and later pages show the loader under the grid;
        // loading false hides both.
        if (isLoading && page == 1) binding.progressBar.beVisible() else binding.progressBar.beGone()
        if (isLoading && page > 1) binding.layoutLoader.beVisible() else binding.layoutLoader.beGone()
    }

    fun handleCloudSearchResultResponse(response: CloudSearchResponse?) {
        isLoading = false
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) productsList.clear()
        productsList.addAll(response?.products.orEmpty())
        // This counts pages, not listed items. With 20 a page and a total of 45, page 2 gives 40 <
        // 45, so paging goes on, and page 3 gives 60 < 45, which is false. A null response or
        // total stops paging.
        hasNextPage = page * PAGE_SIZE < (response?.total ?: 0)
        productListAdapter.notifyDataSetChanged()
        // The answer's facets, with the selection state they carry, replace the held ones.
        facets.clear()
        facets.addAll(response?.facets.orEmpty())
        // The bar stays visible when a chosen value left no products, so the filter can still be
        // opened to clear it.
        binding.layoutSorting.viewVisibility(productsList.isNotEmpty() || facets.any { f -> f.values.orEmpty().any { it.selected } })
        if (productsList.isEmpty()) searchPlaceHolder.value = "No products found"
        else binding.layoutPlaceHolder.root.beGone()
    }

    private fun searchAgain() {
        // Unlike callSearchAPI, this keeps the facets and the sort; only the page and the scroll
        // listener's total start over.
        page = 1
        scrollListener?.setPreviousTotal(0)
        search()
    }

    /** The facets sheet; Apply and Clear search again from the first page. */
    private fun openFilterSheet() {
        if (facets.isEmpty()) return
        // The sheet is given the held facets themselves rather than a copy, and Apply only calls
        // searchAgain.
        FilterBottomSheetDialog.Builder(requireContext())
            .title(binding.tvFilter.text.toString())
            .cloudSearchFacets(facets)
            .onApply { searchAgain() }
            .onClear {
                // Clear unselects every value of every facet before searching again from page 1.
                facets.forEach { facet -> facet.values?.forEach { it.selected = false } }
                searchAgain()
            }
            .show()
    }

    fun onProductSelected(product: CloudSearchProduct) {
        // A product without an id opens nothing.
        val id = product.id ?: return
        // The raw id is passed through encodeProductID before the product page is opened.
        openProductPage(id.encodeProductID())
    }

    fun onQuickAdd(product: CloudSearchProduct) = fetchQuickView(product.id, mLoader, detailsViewModel, QuickAddHandler(this))

    fun showQuickViewDialog(product: ShopifyProductEdge?) = showQuickView(
        requireContext(), product, mLoader, cartManager, AddProductToCartResultHandler(this)
    ) { openProductPage(it.id) }

    companion object {
        /** Products a page. */
        const val PAGE_SIZE = 20

        /** The Filter bar tapped (relay ProductListClickListener, case 1): the facets sheet. */
        @JvmStatic
        fun onActionClick(fragment: CloudSearchFragment, view: View) = fragment.openFilterSheet()

        /** The clear icon tapped (relay LoginOrProductListClickRelay, kind 2): empties the search box. */
        @JvmStatic
        fun onSearchActionClicked(fragment: CloudSearchFragment, view: View) {
            fragment.binding.autoSearch.setText("")
        }

        /** The Sort bar tapped (relay ShoppingCartClickListener, mode 2): the sort sheet. */
        @JvmStatic
        fun onOpenShoppingCartDetailsClick(fragment: CloudSearchFragment, view: View) {
            fragment.requireActivity().showSortingSheet(fragment.sortIndex) { position ->
                fragment.sortIndex = position
                // The new order keeps the chosen facets and restarts from page 1.
                fragment.searchAgain()
            }
        }

        /** After a scroll to the end (relay ShoppingCartRunnable, mode 1): the next page. */
        @JvmStatic
        fun runScrollDown(fragment: CloudSearchFragment) {
            if (fragment.hasNextPage && !fragment.isLoading) {
                // page is raised before search so that the request carries the new page.
                // handleCloudSearchResultResponse then appends, because page is above 1.
                fragment.page++
                fragment.search()
            }
        }
    }
}
