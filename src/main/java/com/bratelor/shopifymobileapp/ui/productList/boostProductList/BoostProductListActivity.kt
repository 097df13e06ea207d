/*
 * Shows a collection's products page by page from Boost's collection filter, reusing the list
 * screen it extends but with Boost's paging, sort and filters. loadProducts builds the filter URL
 * from the current page count, sortIndex and the chosen filter options, then asks the ViewModel
 * for it. handleBoostProductsResponse passes the page to showPage, keeps the returned filter
 * options and shows the Filter bar only when there are some. openFilterSheet edits a copy of those
 * options and reloads from the first page on Apply or Clear. The Sort and Filter bars reach the
 * sheets through the companion's static methods.
 */
package com.bratelor.shopifymobileapp.ui.productList.boostProductList

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterOption
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import com.bratelor.shopifymobileapp.repository.models.sealedModels.CollectionSortingKt
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.customSections.sections.OfferDialogLoginBoostClickListener
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OtpOrBoostClickRelay
import com.bratelor.shopifymobileapp.ui.productList.ChangeObserver
import com.bratelor.shopifymobileapp.ui.productList.ProductListActivity
import com.bratelor.shopifymobileapp.ui.productList.ProductListViewModel
import com.bratelor.shopifymobileapp.ui.productList.collectionSortingKeys
import com.bratelor.shopifymobileapp.ui.search.boost.boostFilterParameters
import com.bratelor.shopifymobileapp.ui.search.boost.copyBoostFilterOptions
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel

/**
 * The product list of a collection through Boost (AppFeatures.isBoostEnabled): the screen of
 * ProductListActivity with the pages, sort and filters of Boost's collection filter.
 */
class BoostProductListActivity : ProductListActivity() {

    /**
     * Overrides the parent's ViewModel property; NONE makes the lazy unsynchronised, so it is
     * meant to be read from the main thread only.
     */
    override val mViewModel: ProductListViewModel by lazy(
        LazyThreadSafetyMode.NONE, ProductListViewModelInit(this, null, null, null)
    )
    override val wishListViewModel: WishListViewModel by lazy(
        LazyThreadSafetyMode.NONE, WishListViewModelInit(this, null, null, null)
    )

    /** Boost's filter options of the last page, with the values chosen. */
    private var filterOptions = ArrayList<BoostFilterOption>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setOnClickListener replaces any listener the parent set in super.onCreate, so these bars
        // now lead to the companion methods below.
        binding.tvSort.setOnClickListener(OfferDialogLoginBoostClickListener(this, 2))
        binding.tvFilter.setOnClickListener(OtpOrBoostClickRelay(this, 1))
        // Boost pages arrive here instead of through productsResponse.
        mViewModel.boostProductsResponse.observe(this, ChangeObserver(::handleBoostProductsResponse))
    }

    /** The next page from Boost's collection filter, with the sort and chosen filters. */
    override fun loadProducts() {
        // Offline, nothing is requested.
        if (!isConnected()) return
        // Pages are 1-based and derived from the rows already listed: with pageSize 20 and 40
        // products shown, page 3 is requested.
        val page = if (isFirstPage) 1 else productsList.size / pageSize + 1
        // collection_scope takes the collection id and falls back to the handle when the id is
        // null.
        val url = Uri.parse("${AppFeatures.urlBoost}filter").buildUpon()
            .appendQueryParameter("shop", BaseApplication.DEV_URL)
            .appendQueryParameter("collection_scope", collectionId ?: collectionHandle)
            .appendQueryParameter("page", page.toString())
            .appendQueryParameter("limit", pageSize.toString())
            .appendQueryParameter("sort", CollectionSortingKt.getDefaultSortingValueAdmin(collectionSortingKeys[sortIndex]))
        // Each chosen filter value becomes its own query parameter; appendQueryParameter encodes
        // names and values.
        boostFilterParameters(filterOptions).forEach { (name, value) -> url.appendQueryParameter(name, value) }
        showLoading()
        // The loading indicator is shown before the call, and the response observer takes over
        // from there.
        mViewModel.callBoostProducts(url.build().toString())
    }

    fun handleBoostProductsResponse(response: BoostSearchData?) {
        // A reload that was requested while this page was loading makes this response stale, so it
        // is dropped.
        if (reloadIfPending()) return
        val products = mViewModel.mapBoostProducts(response?.products)
        // Example: 20 listed, 20 new and totalProduct 45 gives 40 < 45, so more pages remain; a
        // null response gives 0 < 0, so paging stops.
        val loaded = (if (isFirstPage) 0 else productsList.size) + products.size
        showPage(products, loaded < (response?.totalProduct ?: 0))
        // The options of the latest page replace the held list, together with whatever values that
        // page marks as selected.
        filterOptions = response?.filter?.options ?: arrayListOf()
        binding.tvFilter.viewVisibility(filterOptions.isNotEmpty())
    }

    /** Boost's filter options; the sheet works on a copy that Apply takes over. */
    override fun openFilterSheet() {
        // Without options from a loaded page there is nothing to filter by, so the sheet is not
        // opened.
        if (filterOptions.isEmpty()) return
        // The sheet edits a copy, so closing it without Apply leaves the current filters
        // untouched.
        val options = copyBoostFilterOptions(filterOptions)
        FilterBottomSheetDialog.Builder(this)
            .title(binding.tvFilter.text.toString())
            .boostFilters(options)
            .onApply {
                // Apply takes over the edited copy, and the list restarts from page 1 with the new
                // filters.
                filterOptions = options
                loadFirstPage()
            }
            .onClear {
                // Clear unselects every value in the held options themselves, not in the copy,
                // then reloads from page 1.
                filterOptions.forEach { option -> option.values?.forEach { it.selected = false } }
                loadFirstPage()
            }
            .show()
    }

    /**
     * JvmStatic gives the click relays plain static methods to call with the activity.
     */
    companion object {
        /** The Sort bar tapped (relay OfferDialogLoginBoostClickListener, selector 2). */
        @JvmStatic
        fun onActionClicked(activity: BoostProductListActivity, view: View) = activity.openSortSheet()

        /** The Filter bar tapped (relay OtpOrBoostClickRelay, kind 1). */
        @JvmStatic
        fun onHeaderActionClicked(activity: BoostProductListActivity, view: View) = activity.openFilterSheet()
    }
}
