/*
 * Shows the products of one collection except the product they were opened from, as a two-column
 * card grid with quick add, wishlist hearts and a cart badge. onCreate wires the adapter over
 * productsList, a ListWishList helper and every ViewModel observer, then calls loadProducts. The
 * related products arrive in handleProducts, which refills the shared list and asks the wishlist
 * helper to re-check those ids. The adapter's handlers call back into onProductSelected,
 * onQuickAdd and onProductWishListed. Each WishListViewModel response is routed to the matching
 * ListWishList method, and the quick add product is shown through showQuickView.
 */
package com.bratelor.shopifymobileapp.ui.productList.others

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityOthersProductListBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productList.ListWishList
import com.bratelor.shopifymobileapp.ui.productList.showIf
import com.bratelor.shopifymobileapp.ui.productList.showQuickView
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel

/**
 * "View all" of a product's other products: the products of its collection (extras "collectionId",
 * "title") other than the product itself ("ProductKey"), as a card grid with quick view, wishlist
 * hearts and the cart badge.
 */
class OtherProductsListActivity : BaseActivity<ActivityOthersProductListBinding>() {

    /**
     * The binding is created on first use and cast to this screen's binding type.
     */
    override val binding: ActivityOthersProductListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingInflater(this).invoke() as ActivityOthersProductListBinding
    }

    /**
     * The app language is read once, when the activity is constructed.
     */
    val mLanguage: AppLanguage? = BaseApplication.language

    private val mViewModel: ProductDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE, ProductDetailsViewModelProvider(this, null, null, null)
    )
    private val wishListViewModel: WishListViewModel by lazy(
        LazyThreadSafetyMode.NONE, WishListViewModelProvider(this, null, null, null)
    )
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE, SharedPreferencesProvider(this, null, null))

    /**
     * The same list instance is handed to the adapter, so it is refilled in place and followed by
     * a notify call rather than replaced.
     */
    private val productsList = ArrayList<ShopifyProductNode>()
    /**
     * Both are set in onCreate before any observer is registered, so the handlers that use them
     * cannot run earlier.
     */
    private lateinit var productsAdapter: OtherProductsAdapter
    private lateinit var wishList: ListWishList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = intent.getStringExtra("title") ?: ""

        // The adapter receives handler objects built around this activity; they lead to the public
        // on… methods below.
        productsAdapter = OtherProductsAdapter(
            productsList, BaseApplication.collectionSettings,
            ProductSelectedHandler(this), ProductWishListedHandler(this), QuickAddHandler(this)
        )
        // Two cards per row.
        binding.rvProductList.layoutManager = GridLayoutManager(this, 2)
        binding.rvProductList.adapter = productsAdapter

        // The callback passes the ids the helper reports as wishlisted to the adapter, which
        // redraws the hearts.
        wishList = ListWishList(this, wishListViewModel, preferences, ::showMessage) {
            productsAdapter.wishListedProducts(it)
        }
        // Every wishlist response goes to the matching handle… method below, which passes it on to
        // the ListWishList helper.
        wishListViewModel.addToWishListResponse.observe(this, ChangeObserver(AddToWishListResponseHandler(this)))
        wishListViewModel.deleteFromWishListResponse.observe(this, ChangeObserver(DeleteFromWishListResponseHandler(this)))
        wishListViewModel.createWishListResponse.observe(this, ChangeObserver(CreateWishListResponseHandler(this)))
        wishListViewModel.wishListsResponse.observe(this, ChangeObserver(WishListsResponseHandler(this)))
        wishListViewModel.wishListProductsStatusResponse.observe(this, ChangeObserver(WishListProductsStatusHandler(this)))
        wishListViewModel.allWishListProductsGuestResponse.observe(this, ChangeObserver(AllWishListProductsGuestHandler(this)))
        // Related products are read from the ViewModel's public _relatedProducts LiveData.
        mViewModel._relatedProducts.observe(this, ChangeObserver(::handleProducts))
        // The quick add product arrives here and is shown in the quick view dialog.
        mViewModel.productResponse.observe(this, ChangeObserver(QuickViewDialogHandler(this)))
        // An error ends both the full-screen loader used by quick add and the list's progress bar,
        // because either request may have failed.
        mViewModel.errorResponse.observe(this, ChangeObserver<Throwable> {
            mLoader.hide()
            binding.progressBar.beGone()
            showMessage(it.message)
        })
        // The first load runs as soon as the observers are in place.
        loadProducts()
    }

    private fun loadProducts() {
        // Offline, the no-internet layout is shown with the localised text or a fixed fallback,
        // and nothing is requested.
        if (!Utils.checkConnection(this)) {
            binding.layoutNoInternet.root.beVisible()
            binding.layoutNoInternet.tvMessage.text = mLanguage?.noInternetConnection ?: "No internet connection"
            return
        }
        binding.layoutNoInternet.root.beGone()
        binding.progressBar.beVisible()
        // Either extra may be missing; null values are passed straight to the ViewModel.
        mViewModel.getRelatedProducts(intent.getStringExtra("collectionId"), intent.getStringExtra("ProductKey"))
    }

    /**
     * Each response replaces the whole list, not just a page.
     */
    private fun handleProducts(products: ArrayList<ShopifyProductNode>) {
        binding.progressBar.beGone()
        productsList.clear()
        productsList.addAll(products)
        productsAdapter.notifyDataSetChanged()
        // The placeholder with "No products found" is shown only when the list is empty.
        binding.layoutPlaceHolder.showIf(productsList.isEmpty(), "No products found")
        // Wishlist state is checked again for exactly the products now shown.
        wishList.refresh(productsList.map { it.id })
    }

    fun onProductSelected(product: ShopifyProductNode) {
        startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", product.id))
    }

    /** Quick view: the product is fetched again (all its variants) and shown in the quick view. */
    fun onQuickAdd(product: ShopifyProductNode) {
        // Offline, the message is shown and the loader never appears.
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        mLoader.show()
        // The product is fetched again with productDetailsQuery2; the loader stays up until the
        // result or an error arrives.
        mViewModel.getProductDetails(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(product.id)))
    }

    fun onProductWishListed(product: ShopifyProductNode, isWishListed: Boolean, position: Int) {
        // The helper adds or removes the product depending on the heart's new state.
        wishList.toggle(product.id, isWishListed)
    }

    /**
     * The shared quick view gets this screen's loader, cart manager and add-to-cart result
     * handler; choosing View opens the product page.
     */
    fun showQuickViewDialog(product: ShopifyProductEdge?) =
        showQuickView(this, product, mLoader, cartManager, AddToCartResultHandler(this), ::onProductSelected)

    fun handleAddToWishListResponse(response: AdvancedWishListResponse?) = wishList.onChanged(response)

    fun handleDeleteFromWishListResponse(response: AdvancedWishListResponse?) = wishList.onChanged(response)

    fun handleCreateWishListResponse(response: AdvancedWishListResponse?) = wishList.onWishListCreated(response)

    fun handleWishListsResponse(lists: ArrayList<AdvancedWishListModel>?) = wishList.onWishLists(lists)

    fun handleWishListProductsStatusResponse(products: ArrayList<AdvancedWishListProductModel>?) =
        wishList.onProductsStatus(products)

    fun handleAllWishListProductsGuestResponse(products: AdvancedWishListProducts?) = wishList.onGuestProducts(products)

    private fun showMessage(message: String?) = binding.root.snack(message)

    /**
     * The menu_cart layout is expected to give both items action views, since the !! below throws
     * if either is missing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        val searchMenu = menu.findItem(R.id.search)
        val cartMenu = menu.findItem(R.id.cart)
        // The header settings only apply when present; otherwise the menu XML decides visibility.
        BaseApplication.header?.search?.let { searchMenu.isVisible = it }
        BaseApplication.header?.cart?.let { cartMenu.isVisible = it }
        // The action view takes the touch, so its click is passed on to onOptionsItemSelected by
        // hand.
        searchMenu.actionView!!.findViewById<RelativeLayout>(R.id.relativeLayoutMenu).setOnClickListener {
            onOptionsItemSelected(searchMenu)
        }
        val cartActionView = cartMenu.actionView!!
        val cartBadge = cartActionView.findViewById<TextView>(R.id.menu_badge)
        cartBadge.textColor(BaseApplication.appButton?.textColor)
        cartActionView.findViewById<ImageView>(R.id.menu_cart_icon).setImageResource(R.drawable.ic_cart_new)
        // The badge follows the stored cart quantity.
        database.quantityCount.removeObservers(this)
        database.quantityCount.observe(this, ChangeObserver(CartBadgeUpdater(cartBadge)))
        cartActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu).setOnClickListener {
            onOptionsItemSelected(cartMenu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both screens are started through Utils.startNewActivity, and super is still called for the
     * toolbar's own items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> Utils.startNewActivity(this, Intent(this, SearchActivity::class.java))
            R.id.cart -> Utils.startNewActivity(this, Intent(this, ShoppingCartActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The collections screen name is sent only when Google Analytics is turned on.
     */
    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.collections)
    }
}
