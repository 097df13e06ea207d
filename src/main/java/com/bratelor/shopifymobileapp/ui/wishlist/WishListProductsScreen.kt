/*
 * Keeps a paged copy of the list in products, which it shares with the adapter, and drives it from
 * WishListViewModel answers. load() resets state and picks one of five branches, loadPage()
 * requests a page, handleProductsResponse() merges it, and the scroll listener asks for the next
 * page at the bottom. Removing a card waits for the server's answer before dropRow(); moving a
 * card to the cart removes it without an answer, then drops the row. currentPage, lastPage,
 * isLoading and removing are the shared state these paths check, and an error resets them.
 */
package com.bratelor.shopifymobileapp.ui.wishlist

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.encodeVariantID
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.getWishListGuestUUID
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishListGuest
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProduct
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import com.bratelor.shopifymobileapp.databinding.LayoutNoDataBinding
import com.bratelor.shopifymobileapp.databinding.LayoutNoInternetBinding
import com.bratelor.shopifymobileapp.databinding.LayoutNoLoginBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.wishlist.adapters.WishListProductsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The products of one wishlist as WishListActivity and WishListFragment show them: a customer's
 * list ([wishListId], or the default list when null), or a guest's list by the UUID in the
 * preferences (when the store lets guests keep one; else the login card). Cards open the product,
 * move it to the cart (it then leaves the list) or remove it. Ten products a page, the next page
 * when the grid reaches its end.
 */
class WishListProductsScreen(
    private val activity: FragmentActivity,
    private val owner: LifecycleOwner,
    private val viewModel: WishListViewModel,
    private val preferences: SharedPreferences,
    private val photoLoader: PhotoLoader,
    private val mLoader: ProgressUtil?,
    private val rvWishList: RecyclerView,
    private val progressBar: ProgressBar,
    private val layoutLoader: View,
    private val layoutPlaceHolder: LayoutNoDataBinding,
    private val layoutNoInternet: LayoutNoInternetBinding,
    private val viewNoLogin: LayoutNoLoginBinding,
    var wishListId: String? = null,
    private val onProductAddToCart: (AdvancedWishListProduct) -> Any?
) {
    private val products = ArrayList<AdvancedWishListProduct>()
    private val adapter = WishListProductsAdapter(products, ::openProduct, { onProductAddToCart(it) }, ::removeProduct)
    /**
     * 0 means no page has arrived yet; the first-page spinner checks this value.
     */
    private var currentPage = 0
    /**
     * Starts at 1 so that page 1 may be requested before the server reports the real count.
     */
    private var lastPage = 1
    /**
     * Set for the span of a page request, so scroll events that arrive meanwhile do not request
     * the same page again.
     */
    private var isLoading = false
    /** The card whose removal is on its way. */
    private var removing: AdvancedWishListProduct? = null

    private val language get() = BaseApplication.advancedWishListStoreSettings?.language
    private val customerId get() = preferences.getUserId().decodeShopifyId() ?: ""
    private val shop get() = BaseApplication.DEV_URL
    /**
     * Read from the preferences on each use, so a login between loads switches modes at the next
     * load().
     */
    private val isGuest get() = !preferences.isLoggedIn()

    init {
        rvWishList.layoutManager = GridLayoutManager(activity, 2)
        rvWishList.adapter = adapter
        rvWishList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the grid is at its bottom. With currentPage
                // 2 and lastPage 3 this requests page 3; at page 3 of 3 it requests nothing.
                if (!recyclerView.canScrollVertically(1) && !isLoading && currentPage < lastPage) loadPage(currentPage + 1)
            }
        })
        layoutPlaceHolder.tvPlaceholderMessage.text = language?.wishList?.emptyWishList ?: "Your wishlist is empty"
        layoutPlaceHolder.buttonPlaceHolder.beGone()
        photoLoader.loadBorderedWishListIcon(layoutPlaceHolder.ivPlaceholderImage)
        viewNoLogin.tvMessage.text = language?.wishList?.forLoginUsers ?: "Log in to see your wishlist"
        with(viewModel) {
            // Later pages show layoutLoader at the foot of the grid instead, so the centre spinner
            // covers only the first page.
            owner.observe(loaderLiveData) { if (it && currentPage == 0) progressBar.beVisible() else progressBar.beGone() }
            owner.observe(wishListProductsResponse) { handleProductsResponse(it) }
            owner.observe(wishListsResponse) { handleWishListsResponse(it) }
            // The answer names no product, so the row to drop is the one removeProduct stored in
            // removing.
            owner.observe(deleteFromWishListResponse) { response ->
                mLoader?.hide()
                response?.message?.showToast(activity)
                removing?.let { dropRow(it) }
                removing = null
            }
            // errorResponse is shared by every call, so any failure clears the page and removal
            // flags, letting scrolling and removing start again.
            owner.observe(errorResponse) {
                isLoading = false
                removing = null
                mLoader?.hide()
                layoutLoader.beGone()
                (it.errorMessage ?: "Something went wrong!").showToast(activity)
            }
        }
    }

    /** Shows the list from its first page. */
    fun load() {
        // Cleared first, so a reload never shows old cards behind the placeholder or the login
        // card.
        products.clear()
        adapter.notifyDataSetChanged()
        currentPage = 0
        lastPage = 1
        listOf(layoutPlaceHolder.root, layoutNoInternet.root, viewNoLogin.root).forEach { it.beGone() }
        when {
            !Utils.checkConnection(activity) -> {
                layoutNoInternet.tvMessage.text = BaseApplication.language?.noInternetConnection ?: "No internet connection"
                layoutNoInternet.root.beVisible()
            }
            isGuest && BaseApplication.advancedWishListStoreSettings?.general?.isGuestEnabled != true ->
                viewNoLogin.root.beVisible()
            isGuest && preferences.getWishListGuestUUID() == null -> layoutPlaceHolder.root.beVisible()
            !isGuest && wishListId == null -> viewModel.getListOfWishLists(customerId, shop)
            else -> loadPage(1)
        }
    }

    private fun loadPage(page: Int) {
        isLoading = true
        // Page 1 uses progressBar through loaderLiveData instead.
        if (page > 1) layoutLoader.beVisible()
        if (isGuest) {
            viewModel.getProductsOfGuestWishList(preferences.getWishListGuestUUID() ?: "", shop, page)
        } else {
            viewModel.getProductsOfWishList(customerId, wishListId ?: "", shop, page)
        }
    }

    /** Single-list mode: the customer's default list. */
    private fun handleWishListsResponse(lists: ArrayList<AdvancedWishListModel>?) {
        // Ignored once wishListId is set, so later deliveries of the lists LiveData do not restart
        // paging. A list marked isDefault wins, else the first one; with no lists at all, the
        // empty card shows.
        if (!isGuest && wishListId == null) {
            wishListId = (lists?.firstOrNull { it.isDefault } ?: lists?.firstOrNull())?.id
            wishListId?.let { loadPage(1) } ?: layoutPlaceHolder.root.beVisible()
        }
    }

    private fun handleProductsResponse(response: AdvancedWishListProducts?) {
        isLoading = false
        layoutLoader.beGone()
        // A null page has still cleared the loading flags above, but it leaves the grid as it is.
        response ?: return
        // A missing page number counts as 1, which clears the grid below; a missing lastPage stops
        // paging after this page.
        currentPage = response.currentPage ?: 1
        lastPage = response.lastPage ?: 1
        if (currentPage == 1) products.clear()
        // Cards already present with the same product and variant are skipped, so reloading a page
        // that overlaps the shown cards adds only the new ones, as when dropRow reloads the
        // current page after a removal.
        products.addAll(response.data.orEmpty().filterNot { new -> products.any { it.productId == new.productId && it.variantId == new.variantId } })
        adapter.notifyDataSetChanged()
        showPlaceholderIfEmpty()
    }

    private fun showPlaceholderIfEmpty() {
        if (products.isEmpty()) layoutPlaceHolder.root.beVisible() else layoutPlaceHolder.root.beGone()
    }

    private fun openProduct(product: AdvancedWishListProduct) {
        // The detail screen receives the id in encoded form under ProductKey.
        activity.startActivity(
            Intent(activity, ProductDetailActivity::class.java)
                .putExtra("ProductKey", product.productId?.encodeProductID())
        )
    }

    /** The cross of a card: removes the product from this list (a guest's: from the guest list). */
    fun removeProduct(product: AdvancedWishListProduct) {
        if (!Utils.checkConnection(activity)) {
            (BaseApplication.language?.noInternetConnection ?: "No internet connection").showToast(activity)
            return
        }
        // Stored for the deleteFromWishListResponse observer, which drops the card only once the
        // server answers; a second tap before then replaces it.
        removing = product
        mLoader?.show()
        if (isGuest) viewModel.removeProductFromWishListGuest(guestProduct(product))
        else viewModel.removeProductFromWishList(customerProduct(product))
    }

    /** Moves a card into the cart; once the cart holds it, it leaves the wishlist. */
    fun moveToCart(product: AdvancedWishListProduct, cartManager: AddToCartController) {
        val cart = CartModel().apply {
            productId = product.productId?.encodeProductID()
            // The wishlist holds numeric ids, so both are encoded for the cart; a missing variant
            // becomes an empty string.
            proVariantId = product.variantId?.encodeVariantID() ?: ""
            productTitle = product.title
            // A variant whose options read "-" gets no variant title.
            proVariantTitle = product.variantOptions?.takeIf { it != "-" }
            productPrice = product.price
            productQuantity = 1
            productImage = product.image
            handle = product.handle
            vendor = product.vendor
        }
        // performAddToCart starts off the main thread, and its callback switches back to Main
        // before touching views or the view model.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            cartManager.performAddToCart(cart, product.inStock) { result ->
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    // Success needs both the controller's result and the variant's row in the cart
                    // database, which isInCart reads.
                    if (result.successful && viewModel.isInCart(cart.proVariantId)) {
                        (BaseApplication.language?.addCartSuccessMessage ?: "Added to cart").showToast(activity)
                        // Exactly one body is given, chosen by login state. No answer is posted,
                        // so removing and the delete toast play no part.
                        viewModel.removeMovedProduct(
                            if (isGuest) null else customerProduct(product),
                            if (isGuest) guestProduct(product) else null
                        ) { dropRow(product) }
                    } else {
                        result.errorMessage?.showToast(activity)
                    }
                }
            }
        }
    }

    private fun dropRow(product: AdvancedWishListProduct) {
        // indexOf compares by equality. If the card is already gone, nothing is removed, but the
        // placeholder is still rechecked.
        val index = products.indexOf(product)
        if (index >= 0) {
            products.removeAt(index)
            adapter.notifyItemRemoved(index)
            // When more pages are left, the current page is read again to fill the gap the removal
            // made; the dedupe in handleProductsResponse keeps this from doubling cards.
            if (currentPage < lastPage && !isLoading) loadPage(currentPage)
        }
        showPlaceholderIfEmpty()
    }

    private fun customerProduct(product: AdvancedWishListProduct) = AddProductToWishList().apply {
        customerId = this@WishListProductsScreen.customerId
        productId = product.productId
        variantId = product.variantId
        shop = this@WishListProductsScreen.shop
        // Only this list is named; with no id the field stays null.
        wishListIds = wishListId?.let { arrayListOf(it) }
    }

    private fun guestProduct(product: AdvancedWishListProduct) = AddProductToWishListGuest().apply {
        // Read from the preferences when the body is built, and it may be null.
        uuid = preferences.getWishListGuestUUID()
        productId = product.productId
        variantId = product.variantId
        shop = this@WishListProductsScreen.shop
    }
}
