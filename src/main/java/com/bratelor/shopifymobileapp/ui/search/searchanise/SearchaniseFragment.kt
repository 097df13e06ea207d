/*
 * Runs a Searchanise product search for the words in the search box and fills a paged grid with
 * the results, with query suggestions under the box and a row of facet chips. Paging is by item
 * offset: startIndex is 0 for a fresh search and the listed count for the next page. callSearchAPI
 * turns the offset, the words and each facet's chosen buckets into the query map for
 * SearchViewModel.doSearchaniseSearch. handleSearchaniseProductResponse converts each result to a
 * ProductModel, replaces or appends the list by startIndex, and replaces the facets only on an
 * answer from offset 0. searchanizeFacetList is one list shared by the chip adapter, the filter
 * sheet and the request builder.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.search.searchanise.Facet
import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchaniseProduct
import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.databinding.FragmentSearchBinding
import com.bratelor.shopifymobileapp.databinding.ItemBottomSheetBinding
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActionListener
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartSearchClickListener
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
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

/**
 * Search through Searchanise: the typed words (after a pause) list the matching products a page at
 * a time, with query suggestions under the search box and the facets (vendor, type, tags,
 * collection, price range) that narrow the results.
 */
class SearchaniseFragment : Fragment() {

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
    private val cartManager: AddToCartController by lazy(
        LazyThreadSafetyMode.NONE, AddToCartControllerInjector(this, null) { parametersOf(requireActivity()) }
    )
    private val mLoader: ProgressUtil by lazy(
        LazyThreadSafetyMode.NONE, ProgressUtilInjector(this, null) { parametersOf(requireActivity()) }
    )

    var scrollListener: PaginationScrollListener? = null

    /** Whether the next answer is the first for new words (its facets and suggestions replace the old). */
    var isTextUpdate = false
    val productsList = ArrayList<ProductModel>()
    /**
     * The same list object is given to the chip adapter and the filter sheet; only
     * handleSearchaniseProductResponse replaces its contents.
     */
    val searchanizeFacetList = ArrayList<Facet>()
    var searchaniseFacetAdapter: SearchaniseFacetAdapter? = null
    /**
     * Held by SuggestionAdapter by reference and refilled only on an answer flagged by
     * isTextUpdate.
     */
    private val suggestions = ArrayList<String>()
    private lateinit var productListAdapter: ProductListAdapter
    private var hasNextPage = false
    private var isLoading = false
    /**
     * The offset of the first result of the next request. 0 means a fresh search whose answer
     * replaces the list and the facets.
     */
    private var startIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSort.beGone()
        binding.layoutSorting.beGone()
        binding.tvFacet.beGone()
        binding.rvSuggestions.beGone()
        binding.autoSearch.hint = mLanguage?.search ?: binding.autoSearch.hint

        productListAdapter = ProductListAdapter(
            productsList, BaseApplication.collectionSettings, false, ProductQuickAddReference(this), ProductSelectedReference(this)
        )
        // Example: with 20 products listed, the next request asks from startIndex 20. isLoading
        // keeps a second end-of-list callback from repeating it.
        scrollListener = binding.rvProductList.showAsPagedGrid(productListAdapter) {
            if (hasNextPage && !isLoading) {
                startIndex = productsList.size
                callSearchAPI()
            }
        }

        // Tapping any chip opens the whole filter sheet; the reported position is not used.
        searchaniseFacetAdapter = SearchaniseFacetAdapter(searchanizeFacetList) { openFilterSheet() }
        binding.rvFacets.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFacets.adapter = searchaniseFacetAdapter
        binding.rvSuggestions.layoutManager = LinearLayoutManager(requireContext())
        // A chosen suggestion replaces the text in the box, and the cursor goes to its end so
        // typing continues after it.
        binding.rvSuggestions.adapter = SuggestionAdapter(suggestions) { suggestion ->
            binding.rvSuggestions.beGone()
            binding.autoSearch.setText(suggestion)
            binding.autoSearch.setSelection(suggestion.length)
        }

        binding.ivClose.setOnClickListener(ShoppingCartActionListener(this, 2))
        binding.tvFilter.setOnClickListener(ShoppingCartSearchClickListener(this, 2))

        observePlaceHolder(binding, searchPlaceHolder, productsList)
        mViewModel.searchaniseProductsResponse.observe(viewLifecycleOwner, SearchaniseResponseHandler(this))
        // An error hides both loaders. The message shows only while nothing is listed, so a failed
        // later page keeps the listed products.
        mViewModel.errorResponse.observe(viewLifecycleOwner) { error ->
            isLoading = false
            binding.progressBar.beGone()
            binding.layoutLoader.beGone()
            if (productsList.isEmpty()) searchPlaceHolder.value = error.message ?: "No products found"
        }

        // A search runs once the typing pauses.
        onSearchTextPaused(binding) { text ->
            startIndex = 0
            // startIndex is reset first, so a search for new words starts from the first result.
            handleSearchBoxEvent(text)
        }
    }

    /**
     * The page from [startIndex] of the typed words, narrowed by the chosen facet values and price
     * range; no words clear the list.
     */
    fun callSearchAPI() {
        val text = binding.autoSearch.text.toString().trim()
        if (text.isEmpty()) {
            // With no words, the suggestion flag is dropped, the facet chips and the Filter bar
            // are hidden, and the placeholder prompt is shown.
            isTextUpdate = false
            binding.progressBar.beGone()
            productListAdapter.notifyDataSetChanged()
            binding.rvFacets.beGone()
            binding.layoutSorting.beGone()
            searchPlaceHolder.value = "Your search results will be displayed here..."
            return
        }
        isLoading = true
        binding.layoutPlaceHolder.root.beGone()
        // Offset 0 shows the full progress bar; later pages show only the loader under the grid.
        if (startIndex == 0) binding.progressBar.beVisible() else binding.layoutLoader.beVisible()
        // Facets are requested every time. Suggestions are requested only when isTextUpdate marks
        // the first request for new words.
        val queryParams = hashMapOf<String, Any>(
            "shop" to BaseApplication.DEV_URL,
            "q" to text,
            "startIndex" to startIndex,
            "maxResults" to PAGE_SIZE,
            "facets" to true,
            "suggestions" to isTextUpdate,
        )
        // A facet without an attribute adds nothing. Any other facet adds at most one
        // restrictBy[attribute] entry, built from its chosen buckets.
        searchanizeFacetList.forEach { facet ->
            val attribute = facet.attribute ?: return@forEach
            val buckets = facet.buckets.orEmpty()
            // A slider uses its first selected bucket as a range, and a bound still at -1 falls
            // back to the bucket's left or right text. Example: for attribute price with left 10,
            // right 100, minValue 25 and maxValue -1, the entry is restrictBy[price]=25.0,100.
            if (facet.type == "slider") {
                buckets.firstOrNull { it.selected }?.let { range ->
                    val min = if (range.minValue == -1F) range.left else range.minValue.toString()
                    val max = if (range.maxValue == -1F) range.right else range.maxValue.toString()
                    queryParams["restrictBy[$attribute]"] = "$min,$max"
                }
            } else {
                // Other facets send their chosen bucket values joined by |, so A and B chosen give
                // A|B. Buckets without a value are skipped.
                val chosen = buckets.filter { it.selected }.mapNotNull { it.value }
                if (chosen.isNotEmpty()) queryParams["restrictBy[$attribute]"] = chosen.joinToString("|")
            }
        }
        mViewModel.doSearchaniseSearch(queryParams)
    }

    fun handleSearchaniseProductResponse(response: SearchanizeItemResponse?) {
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        if (startIndex == 0) productsList.clear()
        response?.items.orEmpty().mapTo(productsList) { toProductModel(it) }
        // Worked from the answer's own counts: startIndex 20, currentItemCount 20 and totalItems
        // 45 give 40 < 45, so another page follows. Missing counts are taken as 0.
        hasNextPage = (response?.startIndex ?: 0) + (response?.currentItemCount ?: 0) < (response?.totalItems ?: 0)
        productListAdapter.notifyDataSetChanged()
        // The facets and chips are replaced only on an answer from offset 0, so loading a later
        // page keeps the chips and the selections made in them.
        if (startIndex == 0) {
            searchanizeFacetList.clear()
            searchanizeFacetList.addAll(response?.facets.orEmpty())
            searchaniseFacetAdapter?.notifyDataSetChanged()
        }
        // The flag is cleared once handled, so later pages of the same words leave the suggestions
        // alone.
        if (isTextUpdate) {
            isTextUpdate = false
            suggestions.clear()
            val text = binding.autoSearch.text.toString().trim()
            // Suggestions equal to the typed words, ignoring case, are dropped: with shoes typed,
            // Shoes is not offered.
            suggestions.addAll(response?.suggestions.orEmpty().filterNot { it.equals(text, true) })
            binding.rvSuggestions.adapter?.notifyDataSetChanged()
            binding.rvSuggestions.viewVisibility(suggestions.isNotEmpty())
        }
        binding.rvFacets.viewVisibility(searchanizeFacetList.isNotEmpty())
        // The Filter bar is shown only when there are facets to open.
        binding.layoutSorting.viewVisibility(searchanizeFacetList.isNotEmpty())
        if (productsList.isEmpty()) searchPlaceHolder.value = "No products found"
        else binding.layoutPlaceHolder.root.beGone()
    }

    /** A result as a product card: its list price is the compare-at price. */
    private fun toProductModel(product: SearchaniseProduct) = ProductModel().apply {
        // The Searchanise product id is passed through encodeProductID before it becomes the
        // card's id.
        id = product.productId?.encodeProductID()
        title = product.title
        vendor = product.vendor
        image = product.imageLink
        currentPrice = product.price
        compareAtPrice = product.listPrice
        // A missing quantity counts as available; a quantity of 0 or less counts as sold out.
        isAvailableForSale = product.quantity == null || product.quantity!! > 0
    }

    /** The filter sheet of the facets; Apply and Clear search again from the first page. */
    private fun openFilterSheet() {
        if (searchanizeFacetList.isEmpty()) return
        FilterBottomSheetDialog.Builder(requireContext())
            .title(binding.tvFilter.text.toString())
            .searchaniseFacets(searchanizeFacetList)
            .onApply { searchAgain() }
            .onClear {
                // Clear also sets each bucket's minValue and maxValue back to -1, the unmoved mark
                // that callSearchAPI checks for.
                searchanizeFacetList.forEach { facet ->
                    facet.buckets?.forEach {
                        it.selected = false
                        it.minValue = -1F
                        it.maxValue = -1F
                    }
                }
                searchAgain()
            }
            .show()
    }

    private fun searchAgain() {
        startIndex = 0
        scrollListener?.setPreviousTotal(0)
        // The chips are refreshed first so that their check boxes match the selections edited in
        // the sheet.
        searchaniseFacetAdapter?.notifyDataSetChanged()
        callSearchAPI()
    }

    fun onProductSelected(product: ProductModel) = openProductPage(product.id)

    fun onQuickAdd(product: ProductModel) = fetchQuickView(product.id, mLoader, detailsViewModel, ShowQuickViewReference(this))

    fun showQuickViewDialog(product: ShopifyProductEdge?) = showQuickView(
        requireContext(), product, mLoader, cartManager, AddProductToCartResultHandler(this)
    ) { openProductPage(it.id) }

    /** The query suggestions under the search box; tapping one searches it. */
    private class SuggestionAdapter(
        private val suggestions: ArrayList<String>,
        private val onSuggestion: (String) -> Unit
    ) : RecyclerView.Adapter<ViewBindingHolder<ItemBottomSheetBinding>>() {

        /**
         * Each suggestion reuses the bottom-sheet row layout, with its text in textViewSort.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewBindingHolder(ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemBottomSheetBinding>, position: Int) {
            holder.binding.textViewSort.text = suggestions[position]
            holder.binding.ivCheck.beInVisible()
            // The suggestion is read from the shared list at tap time.
            holder.binding.root.setOnClickListener { onSuggestion(suggestions[position]) }
        }

        override fun getItemCount() = suggestions.size
    }

    companion object {
        /** Products a page. */
        const val PAGE_SIZE = 20

        /** The clear icon tapped (relay ShoppingCartActionListener, mode 2): empties the search box. */
        @JvmStatic
        fun onSearchActionClick(fragment: SearchaniseFragment, view: View) {
            fragment.binding.autoSearch.setText("")
        }

        /** The Filter bar tapped (relay ShoppingCartSearchClickListener, mode 2): the facet sheet. */
        @JvmStatic
        fun onSearchActionViewClick(fragment: SearchaniseFragment, view: View) = fragment.openFilterSheet()
    }
}
