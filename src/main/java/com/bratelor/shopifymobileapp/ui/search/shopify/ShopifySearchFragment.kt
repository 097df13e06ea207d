/*
 * Lists the store's products whose title, vendor, type or tags match the search box text, one page
 * of PAGE_SIZE at a time, through a GraphQL search sent by SearchViewModel. A pause in typing
 * hands the text to ListenToSearchBoxEventHandler, and the grid's scroll callback asks for the
 * next page. Each page comes back through ListenToViewModelHandler into
 * handleShopifySearchResultResponse, which updates the list. The request side and the response
 * side share cursor, isFirstPage, isLoading, hasNextPage and productsList, so a response is only
 * accepted while isLoading is set.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProducts
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.FragmentSearchBinding
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartShopifySearchClickListener
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.login.LoginOrSearchClickRelay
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
 * The Storefront's own search: the words typed (after a pause) find the products by title,
 * vendor, type and tags, a page at a time; no match shows the empty message.
 */
class ShopifySearchFragment : Fragment() {

    lateinit var binding: FragmentSearchBinding
    /**
     * Read once, when the fragment is built; if it is null, the hint set in the layout is kept.
     */
    val mLanguage: AppLanguage? = BaseApplication.language

    /** The message shown while there is nothing to list. */
    val searchPlaceHolder = MutableLiveData<String>()

    /**
     * LazyThreadSafetyMode.NONE does no locking, so these view models are expected to be first
     * touched on the main thread, as the lifecycle and click callbacks here are.
     */
    private val mViewModel: SearchViewModel by lazy(
        LazyThreadSafetyMode.NONE, SearchViewModelProvider(this, null, SearchFragmentProvider(this), null, null)
    )
    private val detailsViewModel: ProductDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE, ProductDetailsViewModelProvider(this, null, ProductDetailsFragmentProvider(this), null, null)
    )
    /**
     * The activity is passed in as a parameter, so the first use of this controller or the loader
     * must come while the fragment is attached; requireActivity throws otherwise.
     */
    private val cartManager: AddToCartController by lazy(
        LazyThreadSafetyMode.NONE, AddToCartControllerProvider(this, null) { parametersOf(requireActivity()) }
    )
    private val mLoader: ProgressUtil by lazy(
        LazyThreadSafetyMode.NONE, ProgressUtilProvider(this, null) { parametersOf(requireActivity()) }
    )

    /** Where the next page starts; null for a new search. */
    var cursor: String? = null
    var scrollListener: PaginationScrollListener? = null
    private var hasNextPage = false
    private var isLoading = false
    private var isFirstPage = true
    /**
     * The adapter and observePlaceHolder get this same list, so it is only changed in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private val productsList = ArrayList<ProductModel>()
    private lateinit var productListAdapter: ProductListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This search offers no sorting, facets or suggestions, so their views are hidden.
        binding.layoutSorting.beGone()
        binding.tvFacet.beGone()
        binding.rvFacets.beGone()
        binding.rvSuggestions.beGone()
        binding.autoSearch.hint = mLanguage?.search ?: binding.autoSearch.hint

        productListAdapter = ProductListAdapter(
            productsList, BaseApplication.collectionSettings, false,
            ProductListQuickAddHandler(this), ProductListSelectionHandler(this)
        )
        // The guard keeps a second page from being asked for while one is still loading, and stops
        // paging once the last page is in.
        scrollListener = binding.rvProductList.showAsPagedGrid(productListAdapter) {
            if (hasNextPage && !isLoading) callSearchAPI()
        }

        binding.ivClose.setOnClickListener(LoginOrSearchClickRelay(this, 1))
        binding.constraintSearch.setOnClickListener(ShoppingCartShopifySearchClickListener(this, 2))

        observePlaceHolder(binding, searchPlaceHolder, productsList)
        mViewModel.searchProductResponse.observe(viewLifecycleOwner, ListenToViewModelHandler(this))
        // An error ends loading. The message replaces the list only when nothing is shown, so
        // products already on screen stay when a later page fails.
        mViewModel.errorResponse.observe(viewLifecycleOwner) { error ->
            isLoading = false
            binding.progressBar.beGone()
            binding.layoutLoader.beGone()
            if (productsList.isEmpty()) searchPlaceHolder.value = error.message ?: "No products found"
        }

        // A search runs once the typing pauses.
        onSearchTextPaused(binding) { text -> ListenToSearchBoxEventHandler(text, this@ShopifySearchFragment).handle() }
    }

    /** The page after [cursor] of the products matching the typed words; no words clear the list. */
    fun callSearchAPI() {
        val text = binding.autoSearch.text.toString().trim()
        // The cursor decides which kind of page this is: null means a new search (full progress
        // bar, list replaced), while a cursor kept from the last response means the next page
        // (footer loader, products appended).
        isFirstPage = cursor == null
        // No text means nothing to search: any pending load is dropped, the list is emptied and
        // the prompt message is shown.
        if (text.isEmpty()) {
            isLoading = false
            binding.progressBar.beGone()
            binding.layoutLoader.beGone()
            productsList.clear()
            productListAdapter.notifyDataSetChanged()
            hasNextPage = false
            searchPlaceHolder.value = "Your search results will be displayed here..."
            return
        }
        isLoading = true
        binding.layoutPlaceHolder.root.beGone()
        binding.layoutNoInternet.root.beGone()
        if (isFirstPage) binding.progressBar.beVisible() else binding.layoutLoader.beVisible()
        mViewModel.callGraphQLSearch(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.searchProducts(text, PAGE_SIZE, cursor)))
    }

    fun handleShopifySearchResultResponse(products: ShopifyProducts?) {
        // A response that comes after loading was stopped, for example after the box was cleared,
        // is ignored.
        if (!isLoading) return
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        if (isFirstPage) productsList.clear()
        productsList.addAll(mViewModel.mapShopifyProducts(products))
        // A missing response or pageInfo counts as having no next page, and leaves the cursor
        // null.
        hasNextPage = products?.pageInfo?.hasNextPage == true
        cursor = products?.pageInfo?.endCursor
        productListAdapter.notifyDataSetChanged()
        // If the list is still empty after this page, the empty message takes its place.
        if (productsList.isEmpty()) searchPlaceHolder.value = "No products found"
        else binding.layoutPlaceHolder.root.beGone()
    }

    fun onProductSelected(product: ProductModel) = openProductPage(product.id)

    /**
     * The product's details are loaded behind mLoader, and the result is handed to
     * QuickViewDialogHandler for this fragment.
     */
    fun onQuickAdd(product: ProductModel) = fetchQuickView(product.id, mLoader, detailsViewModel, QuickViewDialogHandler(this))

    /**
     * The dialog's last callback opens the full page of the product it passes back.
     */
    fun showQuickViewDialog(product: ShopifyProductEdge?) = showQuickView(
        requireContext(), product, mLoader, cartManager, AddProductToCartResultHandler(this)
    ) { openProductPage(it.id) }

    companion object {
        /** Products a page. */
        const val PAGE_SIZE = 20

        /** The search box tapped (relay ShoppingCartShopifySearchClickListener, mode 2): typing starts. */
        @JvmStatic
        fun onOpenSearchPageClick(fragment: ShopifySearchFragment, view: View) {
            // The box takes focus first, because the soft keyboard attaches to the focused view.
            fragment.binding.autoSearch.requestFocus()
            fragment.requireContext().getSystemService<InputMethodManager>()
                ?.showSoftInput(fragment.binding.autoSearch, InputMethodManager.SHOW_IMPLICIT)
        }

        /** The clear icon tapped (relay LoginOrSearchClickRelay, kind 1): empties the search box. */
        @JvmStatic
        fun onSearchActionClicked(fragment: ShopifySearchFragment, view: View) {
            // Emptying the text sends the next search through callSearchAPI's empty-text path,
            // which clears the results.
            fragment.binding.autoSearch.setText("")
        }
    }
}
