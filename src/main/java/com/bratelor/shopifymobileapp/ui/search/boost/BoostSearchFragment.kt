/*
 * Runs a Boost product search for the words in the search box and fills a paged grid with the
 * results, with a sheet for narrowing them by Boost's filter options. callSearchAPI builds each
 * request as one URL-encoded query string for SearchViewModel.callBoostSearch. The answer comes
 * back through boostSearchProductResponse to handleBoostSearchProductResponse, which replaces the
 * list on page 1 and appends on later pages. page, hasNextPage and isLoading are shared by the
 * scroll callback, the request builder and both response observers. Each answer replaces
 * filterOptions, and the filter sheet edits a copy that Apply adopts.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterOption
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.databinding.FragmentSearchBinding
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockDialogClickListener
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockDialogSecondaryClickListener
import com.bratelor.shopifymobileapp.ui.productList.PaginationScrollListener
import com.bratelor.shopifymobileapp.ui.productList.adapters.ProductListAdapter
import com.bratelor.shopifymobileapp.ui.productList.showAsPagedGrid
import com.bratelor.shopifymobileapp.ui.productList.showQuickView
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel
import com.bratelor.shopifymobileapp.ui.search.fetchQuickView
import com.bratelor.shopifymobileapp.ui.search.observePlaceHolder
import com.bratelor.shopifymobileapp.ui.search.onSearchTextPaused
import com.bratelor.shopifymobileapp.ui.search.openProductPage
import org.koin.core.parameter.parametersOf
import java.net.URLEncoder

/**
 * Search through Boost: the typed words (after a pause) list the matching products a page at a
 * time; the Filter bar opens Boost's filter options (vendor, type, tag, stock, price) to narrow
 * them.
 */
class BoostSearchFragment : Fragment() {

    /**
     * Set in onCreateView. The companion click handlers and every method that touches views read
     * it, so none of them may run before the view exists.
     */
    lateinit var binding: FragmentSearchBinding
    val mLanguage: AppLanguage? = BaseApplication.language

    /** The message shown while there is nothing to list. */
    val searchPlaceHolder = MutableLiveData<String>()

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SearchViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as SearchViewModel
    }
    private val detailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ProductDetailsViewModelProvider(this, null, ViewModelFragmentProvider(this), null, null).invoke() as ProductDetailsViewModel
    }
    private val cartManager by lazy(LazyThreadSafetyMode.NONE) {
        AddToCartControllerLookup(this, null) { parametersOf(requireActivity()) }.invoke()
    }
    private val mLoader by lazy(LazyThreadSafetyMode.NONE) {
        ProgressUtilLookup(this, null) { parametersOf(requireActivity()) }.invoke()
    }

    /**
     * The 1-based page of the next or last request. It is sent as the page parameter and is set
     * back to 1 whenever the search starts over.
     */
    private var page = 1
    private var hasNextPage = false
    /**
     * True from sending a request until a result or an error arrives. The scroll callback asks for
     * no further page while it is set, so fast scrolling cannot request the same page twice.
     */
    private var isLoading = false
    private var scrollListener: PaginationScrollListener? = null
    /**
     * The adapter is given this same list, so every change to it here must be followed by
     * notifyDataSetChanged.
     */
    private val productsList = ArrayList<ProductModel>()
    private lateinit var productListAdapter: ProductListAdapter

    /** Boost's filter options of the last search, with the values chosen. */
    private var filterOptions = ArrayList<BoostFilterOption>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSort.beGone()
        binding.tvFacet.beGone()
        binding.rvFacets.beGone()
        binding.rvSuggestions.beGone()
        binding.layoutSorting.beGone()
        binding.autoSearch.hint = mLanguage?.search ?: binding.autoSearch.hint

        val onQuickAdd = OnQuickAddReference(this)
        val onProductSelected = OnProductSelectedReference(this)
        productListAdapter = ProductListAdapter(
            productsList, BaseApplication.collectionSettings, false, { onQuickAdd(it) }, { onProductSelected(it) }
        )
        // Paging step: with 20 products listed and hasNextPage true, reaching the end moves page
        // from 1 to 2 and asks for page 2 with limit 20. While that request is pending, isLoading
        // makes further end-of-list callbacks do nothing.
        scrollListener = binding.rvProductList.showAsPagedGrid(productListAdapter) {
            if (hasNextPage && !isLoading) {
                page++
                callSearchAPI()
            }
        }

        binding.tvFilter.setOnClickListener(RestockDialogClickListener(this, 1))
        binding.ivClose.setOnClickListener(RestockDialogSecondaryClickListener(this, 1))

        observePlaceHolder(binding, searchPlaceHolder, productsList)
        val onSearchResponse = BoostSearchProductResponseReference(this)
        mViewModel.boostSearchProductResponse.observe(viewLifecycleOwner) { onSearchResponse(it) }
        // An error hides both loaders, since either may be showing depending on the page. The
        // message replaces the placeholder only when nothing is listed, so a failed later page
        // keeps the products already shown.
        mViewModel.errorResponse.observe(viewLifecycleOwner) { error ->
            isLoading = false
            binding.progressBar.beGone()
            binding.layoutLoader.beGone()
            if (productsList.isEmpty()) searchPlaceHolder.value = error.message ?: "No products found"
        }

        // A search runs once the typing pauses.
        onSearchTextPaused(binding) { text -> handleSearchBoxEvent(this@BoostSearchFragment, text) }
    }

    /** A new search from its first page, the chosen filters dropped. */
    fun resetPagination() {
        page = 1
        hasNextPage = false
        filterOptions = ArrayList()
        scrollListener?.setPreviousTotal(0)
        callSearchAPI()
    }

    /** The current page of the typed words with the chosen filters; no words clear the list. */
    private fun callSearchAPI() {
        // Trimmed first, so a box holding only spaces counts as empty and clears the list instead
        // of searching.
        val text = binding.autoSearch.text.toString().trim()
        if (text.isEmpty()) {
            binding.progressBar.beGone()
            productsList.clear()
            productListAdapter.notifyDataSetChanged()
            filterOptions = ArrayList()
            binding.layoutSorting.beGone()
            searchPlaceHolder.value = "Your search results will be displayed here..."
            return
        }
        isLoading = true
        binding.layoutPlaceHolder.root.beGone()
        // The first page shows the full progress bar; later pages show only the loader under the
        // grid, so the listed products stay in view.
        if (page == 1) binding.progressBar.beVisible() else binding.layoutLoader.beVisible()
        // Example: for the words red shoes on page 2 with vendors A and B chosen, the string
        // becomes shop=…&q=red+shoes&page=2&limit=20&pf_v_vendor=A%2CB. Only the values are
        // URL-encoded, with spaces as + and commas as %2C.
        val parameters = listOf(
            "shop" to BaseApplication.DEV_URL, "q" to text, "page" to page.toString(), "limit" to PAGE_SIZE.toString()
        ) + boostFilterParameters(filterOptions)
        mViewModel.callBoostSearch(parameters.joinToString("&") { (name, value) -> "$name=${URLEncoder.encode(value, "UTF-8")}" })
    }

    fun handleBoostSearchProductResponse(data: BoostSearchData?) {
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        if (page == 1) productsList.clear()
        productsList.addAll(mViewModel.mapBoostProducts(data?.products))
        // Example: with 40 products listed and a total of 45, the next scroll asks for another
        // page. At 45, or when data or its total is null (the total is then taken as 0), paging
        // stops.
        hasNextPage = productsList.size < (data?.totalProduct ?: 0)
        productListAdapter.notifyDataSetChanged()
        // The answer's options replace the ones held here. With no filter in the answer the list
        // becomes empty, and the next line hides the Filter bar.
        filterOptions = data?.filter?.options ?: ArrayList()
        binding.layoutSorting.viewVisibility(filterOptions.isNotEmpty())
        if (productsList.isEmpty()) searchPlaceHolder.value = "No products found"
        else binding.layoutPlaceHolder.root.beGone()
    }

    /** Boost's filter options; the sheet works on a copy that Apply takes over. */
    private fun openFilterSheet() {
        if (filterOptions.isEmpty()) return
        // Values are edited on this copy, so closing the sheet without Apply leaves filterOptions
        // and the next requests as they were.
        val options = copyBoostFilterOptions(filterOptions)
        FilterBottomSheetDialog.Builder(requireContext())
            .title(binding.tvFilter.text.toString())
            .boostFilters(options)
            .onApply {
                // Apply adopts the edited copy and searches again from page 1 with its chosen
                // values.
                filterOptions = options
                page = 1
                scrollListener?.setPreviousTotal(0)
                callSearchAPI()
            }
            .onClear {
                // Clear unselects the values of filterOptions itself, not those of the copy, then
                // searches again from page 1.
                filterOptions.forEach { option -> option.values?.forEach { it.selected = false } }
                page = 1
                scrollListener?.setPreviousTotal(0)
                callSearchAPI()
            }
            .show()
    }

    fun onProductSelected(product: ProductModel) = openProductPage(product.id)

    fun onQuickAdd(product: ProductModel) = fetchQuickView(product.id, mLoader, detailsViewModel, ShowQuickViewReference(this))

    fun showQuickViewDialog(product: ShopifyProductEdge?) = showQuickView(
        requireContext(), product, mLoader, cartManager, AddProductToCartResultHandler(this)
    ) { openProductPage(it.id) }

    companion object {
        /** Products a page. */
        const val PAGE_SIZE = 20

        /** The Filter bar tapped (relay RestockDialogClickListener, case 1). */
        @JvmStatic
        fun onPrimaryActionClick(fragment: BoostSearchFragment, view: View) = fragment.openFilterSheet()

        /** The clear icon tapped (relay RestockDialogSecondaryClickListener, case 1): empties the search box. */
        @JvmStatic
        fun onSecondaryActionClick(fragment: BoostSearchFragment, view: View) {
            fragment.binding.autoSearch.setText("")
        }
    }
}
