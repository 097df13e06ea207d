/*
 * Reads the collection handle, tags and title from the intent, then asks
 * FilteredProductListViewModel for page 1. The productsResponse and errorResponse observers feed
 * handleProducts and handleError, which replace or extend productsList and rebuild the Tags filter
 * from the products shown. page, isLoading and hasNextPage are shared by loadProducts, both
 * handlers and onLoadMore. page must therefore be set before each request, so the handlers know
 * whether to replace the list or append to it. A new sort or filter always restarts from page 1,
 * while wish-list state and quick add-to-cart go through ListWishList, ProductDetailsViewModel and
 * the cart manager.
 */
package com.bratelor.shopifymobileapp.ui.filteredProductList

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProductModel
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityProductListBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.CollectionSortingKt
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.address.AddressDialogClickListener
import com.bratelor.shopifymobileapp.ui.address.AddressFilterClickListener
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.filter.FilterName
import com.bratelor.shopifymobileapp.ui.filter.FilterValues
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productList.ListWishList
import com.bratelor.shopifymobileapp.ui.productList.collectionSortingKeys
import com.bratelor.shopifymobileapp.ui.productList.showSortingSheet
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The products of a collection filtered by tags through the store's Admin API (extras
 * "collectionHandle", "filteredKeys" = tags joined by "+", "title"), sorted with the Admin sort
 * strings and loaded a page at a time; the Filter bar narrows the tags further.
 */
class FilteredProductListActivity : BaseActivity<ActivityProductListBinding>() {

    /**
     * Built on first use; it is only touched from the main thread, hence no lock.
     */
    override val binding: ActivityProductListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductListBinding.inflate(layoutInflater)
    }

    /**
     * Read once when the activity is built; later changes to BaseApplication.language are not seen
     * here.
     */
    private val mLanguage: AppLanguage? = BaseApplication.language
    private val mViewModel: FilteredProductListViewModel by viewModel()
    private val detailsViewModel: ProductDetailsViewModel by viewModel()
    private val wishListViewModel: WishListViewModel by viewModel()
    private val preferences: SharedPreferences by inject()

    private var collectionHandle: String? = null

    /** The tags the list was opened with. */
    private var filteredKeys: String? = null
    private val productsList = ArrayList<FilteredProductModel>()
    private lateinit var productsAdapter: FilteredProductListAdapter
    private lateinit var wishList: ListWishList
    private var quickViewDialog: ProductQuickViewDialog? = null

    /**
     * The page last requested. handleProducts clears the list only when it is 1, and handleError
     * steps it back after a failed later page.
     */
    private var page = 1
    private var hasNextPage = false
    /**
     * True from a request until either handler runs, so onLoadMore cannot start a second page
     * meanwhile.
     */
    private var isLoading = false
    private var sortIndex = CollectionSortingKt.getDefaultSortingIndex(null)

    /** The tags of the shown products; the checked ones narrow the list. */
    private val tagFilter = FilterName("Tags")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionHandle = intent.getStringExtra("collectionHandle")
        filteredKeys = intent.getStringExtra("filteredKeys")
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = intent.getStringExtra("title") ?: ""

        productsAdapter = FilteredProductListAdapter(
            productsList, BaseApplication.collectionSettings, AppFeatures.isWishListEnabled,
            ::onQuickAdd, ::onProductSelected, ::onProductWishListed, ::onLoadMore
        )
        binding.rvProductList.layoutManager = GridLayoutManager(this, 2)
        binding.rvProductList.adapter = productsAdapter
        binding.tvSort.setOnClickListener(AddressFilterClickListener(this, 1))
        binding.tvFilter.setOnClickListener(AddressDialogClickListener(this, 1))

        // Must be assigned before any products arrive, since handleProducts calls refresh on this
        // lateinit field; the loadProducts call at the end of onCreate keeps that order.
        wishList = ListWishList(this, wishListViewModel, preferences, ::showMessage) {
            productsAdapter.wishListedProducts(it)
        }
        wishListViewModel.addToWishListResponse.observe(this) { wishList.onChanged(it) }
        wishListViewModel.deleteFromWishListResponse.observe(this) { wishList.onChanged(it) }
        wishListViewModel.createWishListResponse.observe(this) { wishList.onWishListCreated(it) }
        wishListViewModel.wishListsResponse.observe(this) { wishList.onWishLists(it) }
        wishListViewModel.wishListProductsStatusResponse.observe(this) { wishList.onProductsStatus(it) }
        wishListViewModel.allWishListProductsGuestResponse.observe(this) { wishList.onGuestProducts(it) }

        mViewModel.productsResponse.observe(this) { handleProducts(it) }
        mViewModel.errorResponse.observe(this) { handleError(it) }
        loadProducts(1)
    }

    /** Asks for [page] with the sort and the tags. */
    private fun loadProducts(page: Int) {
        // Offline, nothing is sent and page and isLoading stay unchanged. With no products the
        // full no-internet layout shows; otherwise only a snackbar does.
        if (!Utils.checkConnection(this)) {
            if (productsList.isEmpty()) {
                binding.layoutNoInternet.root.beVisible()
                binding.layoutNoInternet.tvMessage.text = mLanguage?.noInternetConnection ?: "No internet connection"
            } else showMessage(mLanguage?.noInternetConnection)
            return
        }
        binding.layoutNoInternet.root.beGone()
        // Set before the request so handleProducts and handleError know which page answered.
        this.page = page
        isLoading = true
        // Page 1 uses the full-screen progress bar and later pages the smaller loader; both
        // handlers hide both.
        if (page == 1) binding.progressBar.beVisible() else binding.layoutLoader.beVisible()
        // Example: filteredKeys "red+summer" with the checked tag "sale" gives "red+summer+sale".
        // A blank filteredKeys is left out, so with no keys and no checks the string is empty.
        val tags = (listOfNotNull(filteredKeys?.takeIf { it.isNotBlank() }) +
            tagFilter.values.filter { it.isChecked }.mapNotNull { it.input }).joinToString("+")
        // sort_by is the Admin sort string for the key at sortIndex; page and limit ask for
        // pageSize products of that page.
        val queries = hashMapOf(
            "sort_by" to CollectionSortingKt.getDefaultSortingValueAdmin(collectionSortingKeys[sortIndex]),
            "page" to page.toString(),
            "limit" to pageSize.toString(),
        )
        mViewModel.getFilteredProducts(collectionHandle, tags, queries)
    }

    private fun handleProducts(products: ArrayList<FilteredProductModel>) {
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        // Page 1 replaces the list, as after a new sort or filter; any later page appends.
        if (page == 1) productsList.clear()
        productsList.addAll(products)
        // A full page means more may follow. With pageSize 20, 20 products set it and 13 clear it.
        // If the last page is exactly full, one more request comes back empty and clears it then.
        hasNextPage = products.size >= pageSize
        productsAdapter.notifyDataSetChanged()
        binding.layoutPlaceHolder.root.viewVisibility(productsList.isEmpty())
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = "No products found"
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
        // The tags of the products shown become the filter's values, the chosen ones kept.
        val chosen = tagFilter.values.filter { it.isChecked }.mapNotNull { it.input }
        // Example: products tagged "sale, red" and "red", with "blue" checked, give blue, red,
        // sale with only blue checked. Chosen tags are kept even when no shown product carries
        // them, so they can still be unchecked.
        val tags = (productsList.flatMap { it.product?.tags.orEmpty().split(",") }.map { it.trim() } + chosen)
            .filter { it.isNotEmpty() }.distinct().sorted()
        tagFilter.values = tags.mapTo(ArrayList()) { FilterValues(it, it in chosen, it) }
        // The Filter bar is hidden while the shown products give no tags.
        binding.tvFilter.viewVisibility(tagFilter.values.isNotEmpty())
        // Asks for wish-list state for every shown product's id, including null ids of models
        // without a product.
        wishList.refresh(productsList.map { it.product?.id })
    }

    private fun handleError(error: Throwable) {
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        // With nothing shown, or when page 1 failed, the list is emptied and the placeholder shows
        // the error text.
        if (productsList.isEmpty() || page == 1) {
            productsList.clear()
            productsAdapter.notifyDataSetChanged()
            binding.layoutPlaceHolder.root.beVisible()
            binding.layoutPlaceHolder.tvPlaceholderMessage.text = error.message ?: "No products found"
            binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
        } else {
            // A failed later page keeps the shown products and steps page back, so the next
            // onLoadMore asks for the same page again; hasNextPage keeps its value.
            page -= 1
            showMessage(error.message)
        }
    }

    private fun onLoadMore() {
        // Posted to the list's queue, so loadProducts runs after the current call returns instead
        // of inside it.
        if (hasNextPage && !isLoading) binding.rvProductList.post { loadProducts(page + 1) }
    }

    private fun onProductSelected(product: FilteredProductModel) {
        // A model without a product id opens nothing.
        val id = product.product?.id ?: return
        startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", id.encodeProductID()))
    }

    private fun onProductWishListed(product: FilteredProductModel, isWishListed: Boolean, position: Int) {
        wishList.toggle(product.product?.id, isWishListed)
    }

    private fun onQuickAdd(product: FilteredProductModel) {
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        // The loader stays up until the details callback hides it.
        mLoader.show()
        val query = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(product.product?.id))
        detailsViewModel.getProductDetails2(query) { edge ->
            runOnUiThread {
                mLoader.hide()
                // A null edge or node only hides the loader; no dialog opens.
                edge?.node?.let { node ->
                    quickViewDialog = ProductQuickViewDialog.Builder(this)
                        .productData(node)
                        .onProductAddToCart { cart, isAvailableForSale ->
                            quickViewDialog?.dismiss()
                            // Runs in lifecycleScope, so it is cancelled with the activity; the
                            // outcome goes to showCartResult.
                            lifecycleScope.launch { cartManager.performAddToCart(cart, isAvailableForSale, ::showCartResult) }
                        }
                        .onProductView {
                            quickViewDialog?.dismiss()
                            onProductSelected(product)
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Success shows addCartSuccessMessage, otherwise errorMessage; a null text shows nothing,
     * because showMessage drops null or empty messages.
     */
    private fun showCartResult(result: ValidateAddToCartResult) =
        showMessage(if (result.successful) mLanguage?.addCartSuccessMessage else result.errorMessage)

    private fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        // The snackbar text takes the app's sub-heading font.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.collections)
    }

    /**
     * pageSize lives here, so it is one value shared by every instance of the activity.
     */
    companion object {
        /** Products a page. */
        var pageSize = 20

        /** The Filter bar tapped (relay AddressDialogClickListener, selector 1): the tag filter sheet. */
        @JvmStatic
        fun onFilterClick(activity: FilteredProductListActivity, view: View) {
            // The sheet opens only when the shown products gave at least one tag.
            if (activity.tagFilter.values.isEmpty()) return
            FilterBottomSheetDialog.Builder(activity)
                .title(activity.binding.tvFilter.text.toString())
                .shopifyFilters(arrayListOf(activity.tagFilter))
                .onApply { activity.loadProducts(1) }
                .onClear {
                    // Clear unchecks every tag before reloading from page 1.
                    activity.tagFilter.values.forEach { it.isChecked = false }
                    activity.loadProducts(1)
                }
                .show()
        }

        /** The Sort bar tapped (relay AddressFilterClickListener, selector 1): the sort sheet. */
        @JvmStatic
        fun onSortClick(activity: FilteredProductListActivity, view: View) {
            // The new sort index is stored before the reload, so loadProducts sends the new
            // sort_by.
            activity.showSortingSheet(activity.sortIndex) { position ->
                activity.sortIndex = position
                activity.loadProducts(1)
            }
        }
    }
}
