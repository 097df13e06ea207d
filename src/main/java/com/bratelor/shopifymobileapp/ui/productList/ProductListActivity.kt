/*
 * Loads a collection's products from the Storefront API one page at a time and shows them in a
 * two-column grid. loadFirstPage resets the cursor and the paging state, then calls loadProducts,
 * which builds a GraphQL query from the sort option, the checked filter values and the cursor. The
 * result arrives through the view model's LiveData in handleShopifyProductsListResponse, which
 * adds the page, keeps the end cursor and builds the filter list once. isLoading, isFirstPage and
 * reloadPending keep a single request in flight; a first-page request made during a load is
 * deferred until that load ends, whether with a page or an error. Wishlist taps and replies are
 * passed to a ListWishList helper.
 */
package com.bratelor.shopifymobileapp.ui.productList

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityProductListBinding
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.models.local.ShopifyProductsResponse
import com.bratelor.shopifymobileapp.repository.models.sealedModels.CollectionSortingKt
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartClickListener
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.filter.FilterName
import com.bratelor.shopifymobileapp.ui.filter.FilterValues
import com.bratelor.shopifymobileapp.ui.login.LoginOrProductListClickRelay
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productList.adapters.ProductListAdapter
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel

/**
 * The products of a collection (extras "collectionId", "collectionHandle", "title", "image"):
 * banner, Sort | Filter bar, a card grid loaded a page at a time from the Storefront, quick add,
 * wishlist hearts and the cart badge. BoostProductListActivity loads the same screen through Boost.
 */
open class ProductListActivity : BaseActivity<ActivityProductListBinding>() {

    /**
     * Created on first access without locking.
     */
    override val binding: ActivityProductListBinding by lazy(LazyThreadSafetyMode.NONE, ProductListBindingFactory(this))

    /**
     * Read once when the activity is constructed, so a language loaded later does not reach this
     * screen.
     */
    val mLanguage: AppLanguage? = BaseApplication.language

    /**
     * Open and protected so a subclass can supply its own view model; created on first access.
     */
    protected open val mViewModel: ProductListViewModel by lazy(
        LazyThreadSafetyMode.NONE, ProductListViewModelProvider(this, null, null, null)
    )
    protected open val wishListViewModel: WishListViewModel by lazy(
        LazyThreadSafetyMode.NONE, WishListViewModelProvider(this, null, null, null)
    )
    private val photoLoader: PhotoLoader by lazy(LazyThreadSafetyMode.NONE, PhotoLoaderInjector(this, null, null))
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE, SharedPreferencesInjector(this, null, null))

    /**
     * Both are read from the intent in onCreate and passed into every collection query; either can
     * be null.
     */
    protected var collectionId: String? = null
    protected var collectionHandle: String? = null

    /**
     * The adapter is built over this same list object: pages are added here and then announced
     * with notifyDataSetChanged.
     */
    protected val productsList = ArrayList<ProductModel>()
    protected lateinit var productListAdapter: ProductListAdapter
    /**
     * Kept so that loadFirstPage can reset its count; it is null until setupProductList runs.
     */
    protected var scrollListener: PaginationScrollListener? = null

    /** Where the next Storefront page starts; null for the first page. */
    private var cursor: String? = null
    /**
     * Taken from each page's response; the scroll callback asks for more only while this is true
     * and nothing is loading.
     */
    protected var hasNextPage = false
    /**
     * True from showLoading until a page is shown, a page is dropped in reloadIfPending, or
     * handleError runs.
     */
    protected var isLoading = false

    /** Whether the page asked for next is the first (it then replaces the list). */
    protected var isFirstPage = true

    /** A first page asked for while another page was still loading. */
    private var reloadPending = false

    /** Position of the chosen option in CollectionSortingKt.getSortingList(). */
    protected var sortIndex = CollectionSortingKt.getDefaultSortingIndex(null)
    /**
     * Built once, from the first response that carries filters. loadProducts sends the input of
     * every value whose isChecked is true, and onClear unchecks them all in place.
     */
    private val filters = ArrayList<FilterName>()

    private lateinit var wishList: ListWishList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionId = intent.getStringExtra("collectionId")
        collectionHandle = intent.getStringExtra("collectionHandle")
        setToolbar()
        setupProductList()
        wishList = ListWishList(this, wishListViewModel, preferences, ::showMessage) {
            productListAdapter.wishListedProducts(it)
        }
        binding.tvSort.setOnClickListener(ProductListClickListener(this, 0))
        binding.tvFilter.setOnClickListener(LoginOrProductListClickRelay(this, 1))
        observeViewModels()
        // Runs last because showPage uses the adapter, the scroll listener and wishList, which all
        // exist by now.
        loadFirstPage()
    }

    private fun setToolbar() {
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        // The title is empty when the intent has no "title" extra.
        binding.appbar.textViewToolBarTitle.text = intent.getStringExtra("title") ?: ""
        val image = intent.getStringExtra("image")
        // The banner is made visible and loaded only for a non-blank image extra.
        if (!image.isNullOrBlank()) {
            binding.ivBanner.beVisible()
            photoLoader.loadImageUrl(image, binding.ivBanner)
        }
    }

    private fun setupProductList() {
        productListAdapter = ProductListAdapter(
            productsList, BaseApplication.collectionSettings, AppFeatures.isWishListEnabled,
            QuickAddHandler(this), ProductSelectedHandler(this), WishListToggleHandler(this)
        )
        scrollListener = binding.rvProductList.showAsPagedGrid(productListAdapter) {
            // The listener fires once per list size and knows nothing of paging, so this check
            // stops a request past the last page or while one is already running.
            if (hasNextPage && !isLoading) loadProducts()
        }
    }

    private fun observeViewModels() {
        mViewModel.productsResponse.observe(this, ChangeObserver(ShopifyProductsResponseHandler(this)))
        mViewModel.productDetailsResponse.observe(this, ChangeObserver(QuickViewDialogHandler(this)))
        mViewModel.errorResponse.observe(this, ChangeObserver(::handleError))
        wishListViewModel.addToWishListResponse.observe(this, ChangeObserver(AddToWishListResponseHandler(this)))
        wishListViewModel.deleteFromWishListResponse.observe(this, ChangeObserver(DeleteFromWishListResponseHandler(this)))
        wishListViewModel.createWishListResponse.observe(this, ChangeObserver(CreateWishListResponseHandler(this)))
        wishListViewModel.wishListsResponse.observe(this, ChangeObserver(WishListsResponseHandler(this)))
        wishListViewModel.wishListProductsStatusResponse.observe(this, ChangeObserver(WishListProductsStatusResponseHandler(this)))
        wishListViewModel.allWishListProductsGuestResponse.observe(this, ChangeObserver(AllWishListProductsGuestResponseHandler(this)))
    }

    /** Starts the list again from its first page (after a sort or filter change too). */
    protected fun loadFirstPage() {
        // A request is in flight, so the reset is only noted here. reloadIfPending or handleError
        // runs it when that request ends, which keeps two requests from feeding one list.
        if (isLoading) {
            reloadPending = true
            return
        }
        reloadPending = false
        isFirstPage = true
        cursor = null
        hasNextPage = false
        // Zero lets the scroll listener fire again for any size of new list. Without it, the
        // listener would stay silent until the new list outgrew the old one.
        scrollListener?.setPreviousTotal(0)
        loadProducts()
    }

    /** Asks for the next page (the first when nothing is loaded yet). */
    protected open fun loadProducts() {
        // Without a connection nothing is sent and isLoading is left unchanged, so a later scroll,
        // sort or filter can try again.
        if (!isConnected()) return
        val sortKey = collectionSortingKeys[sortIndex]
        // Collects every checked value across all filter groups and drops values without an input;
        // for example, one checked value in each of two groups gives two inputs.
        val chosen = filters.flatMap { it.values }.filter { it.isChecked }.mapNotNull { it.input }
        // cursor is null for the first page; pageSize comes from the companion.
        val query = GraphQLQuery.collectionProducts(
            collectionId, CollectionSortingKt.getDefaultSortingValue(sortKey), CollectionSortingKt.getDefaultSortingBool(sortKey),
            pageSize, cursor, chosen, collectionHandle
        )
        // Set before the request, so any scroll during the load finds isLoading true.
        showLoading()
        mViewModel.getProducts(GraphQlBodyFactory.buildGraphQlBody(query))
    }

    /** False (and the no-internet view shown when nothing is listed) without a connection. */
    protected fun isConnected(): Boolean {
        if (Utils.checkConnection(this)) {
            binding.layoutNoInternet.root.beGone()
            return true
        }
        // An empty screen gets the full no-internet view. When products are already shown, only a
        // snackbar appears, so the list stays on screen.
        if (productsList.isEmpty()) {
            binding.layoutNoInternet.root.beVisible()
            binding.layoutNoInternet.tvMessage.text = mLanguage?.noInternetConnection ?: "No internet connection"
        } else showMessage(mLanguage?.noInternetConnection)
        return false
    }

    protected fun showLoading() {
        isLoading = true
        // The large progress bar is shown only while the list is empty; a list that is being
        // extended gets the smaller loader.
        if (productsList.isEmpty()) binding.progressBar.beVisible() else binding.layoutLoader.beVisible()
    }

    /** Puts a loaded page in the list: a first page replaces what was shown. */
    protected fun showPage(products: List<ProductModel>, nextPage: Boolean) {
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        // Clearing here, not in loadFirstPage, keeps the old products on screen until the new
        // first page arrives.
        if (isFirstPage) productsList.clear()
        isFirstPage = false
        productsList.addAll(products)
        hasNextPage = nextPage
        productListAdapter.notifyDataSetChanged()
        // The placeholder appears only when the list is still empty after this page, for example
        // when a first page has zero products.
        binding.layoutPlaceHolder.showIf(productsList.isEmpty(), "No products found")
        // The ids of every listed product are sent, not just the new page's, so the hearts are
        // refreshed for the whole grid.
        wishList.refresh(productsList.map { it.id })
    }

    /** True when a first page was asked for while this page loaded: the page is dropped and that one is asked for. */
    protected fun reloadIfPending(): Boolean {
        if (!reloadPending) return false
        // isLoading is cleared before loadFirstPage; otherwise that call would only set
        // reloadPending again.
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        loadFirstPage()
        return true
    }

    fun handleShopifyProductsListResponse(response: ShopifyProductsResponse) {
        // A page that belongs to the old sort or filters is dropped before it reaches the list,
        // and its cursor is not kept.
        if (reloadIfPending()) return
        showPage(response.products, response.hasNextPage)
        // Saved after showPage so that the next loadProducts continues after this page.
        cursor = response.endCursor
        // Filters are built only while none exist, so reloads keep the customer's checked values.
        // A value labelled "Red" with count 3 becomes "Red (3)", and a null count gives "Red (0)".
        if (filters.isEmpty()) {
            response.filters.mapTo(filters) { filter ->
                FilterName(filter.label, filter.values.orEmpty().mapTo(ArrayList()) {
                    FilterValues("${it.label} (${it.count ?: 0})", false, it.input)
                })
            }
        }
        // The Filter bar is hidden for a collection without filters.
        binding.tvFilter.viewVisibility(filters.isNotEmpty())
    }

    protected fun handleError(error: Throwable) {
        isLoading = false
        // mLoader is hidden as well, since quick add shows it before its detail request.
        mLoader.hide()
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        // With nothing listed, the error takes the placeholder; otherwise it shows as a snackbar
        // above the kept products.
        if (productsList.isEmpty()) binding.layoutPlaceHolder.showIf(true, error.message ?: "No products found")
        else showMessage(error.message)
        // A reset asked for during the failed load now runs. isLoading was cleared above, so
        // loadFirstPage goes ahead.
        if (reloadPending) loadFirstPage()
    }

    /** The sort sheet; a new option loads the list again from its first page. */
    protected open fun openSortSheet() {
        // The new position is stored before the reload, so loadProducts already uses the new sort
        // key.
        showSortingSheet(sortIndex) { position ->
            sortIndex = position
            loadFirstPage()
        }
    }

    /** The filter sheet of the collection's Storefront filters. */
    protected open fun openFilterSheet() {
        // Before a response has supplied filters, there is nothing to show.
        if (filters.isEmpty()) return
        FilterBottomSheetDialog.Builder(this)
            .title(binding.tvFilter.text.toString())
            .shopifyFilters(filters)
            .onApply { loadFirstPage() }
            .onClear {
                // The values are unchecked in place, so the same objects show the cleared state
                // the next time the sheet opens.
                filters.forEach { filter -> filter.values.forEach { it.isChecked = false } }
                loadFirstPage()
            }
            .show()
    }

    fun onQuickAdd(product: ProductModel) {
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        // The loader stays up until showQuickView hides it when the details arrive, or until
        // handleError hides it.
        mLoader.show()
        mViewModel.getProductDetails(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(product.id)))
    }

    fun onProductSelected(product: ProductModel) {
        startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", product.id))
    }

    fun onProductWishListed(product: ProductModel, isWishListed: Boolean, position: Int) {
        // The helper chooses between signing in, removing the product, choosing lists and a plain
        // add.
        wishList.toggle(product.id, isWishListed)
    }

    /**
     * View in the quick view opens the detail screen with the node's id under "ProductKey", the
     * same extra that a card tap uses.
     */
    fun showQuickViewDialog(product: ShopifyProductEdge?) =
        showQuickView(this, product, mLoader, cartManager, AddProductToCartResultHandler(this)) { node ->
            startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", node.id))
        }

    /**
     * Adding and removing end the same way: a message, then the heart state is requested again.
     */
    fun handleAddToWishListResponse(response: AdvancedWishListResponse?) = wishList.onChanged(response)

    fun handleDeleteFromWishListResponse(response: AdvancedWishListResponse?) = wishList.onChanged(response)

    fun handleCreateWishListResponse(response: AdvancedWishListResponse?) = wishList.onWishListCreated(response)

    fun handleWishListsResponse(lists: ArrayList<AdvancedWishListModel>?) = wishList.onWishLists(lists)

    fun handleWishListProductsStatusResponse(products: ArrayList<AdvancedWishListProductModel>?) =
        wishList.onProductsStatus(products)

    fun handleAllWishListProductsGuestResponse(products: AdvancedWishListProducts?) = wishList.onGuestProducts(products)

    protected fun showMessage(message: String?) = binding.root.snack(message)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        val searchMenu = menu.findItem(R.id.search)
        val cartMenu = menu.findItem(R.id.cart)
        // The header settings change visibility only when they are present; a missing setting
        // leaves the menu's own value.
        BaseApplication.header?.search?.let { searchMenu.isVisible = it }
        BaseApplication.header?.cart?.let { cartMenu.isVisible = it }

        val searchActionView = searchMenu.actionView
        photoLoader.loadImageUrl(
            BaseApplication.header?.searchIcon?.src, searchActionView!!.findViewById<ImageView>(R.id.menu_search_icon),
            R.drawable.ic_search_new, R.drawable.ic_search_new
        )
        // A tap on the custom action view is passed on as if the menu item itself had been chosen.
        searchActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu).setOnClickListener {
            onOptionsItemSelected(searchMenu)
        }

        val cartActionView = cartMenu.actionView
        photoLoader.loadImageUrl(
            BaseApplication.header?.cartIcon?.src, cartActionView!!.findViewById<ImageView>(R.id.menu_cart_icon),
            R.drawable.ic_cart_new, R.drawable.ic_cart_new
        )
        val cartBadge = cartActionView.findViewById<TextView>(R.id.menu_badge)
        cartBadge.textColor(BaseApplication.appButton?.textColor)
        // The badge follows the stored cart quantity.
        database.quantityCount.removeObservers(this)
        database.quantityCount.observe(this, ChangeObserver(CartMenuBadgeUpdater(cartBadge)))
        cartActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            .setOnClickListener(ShoppingCartClickListener(this, 1))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> Utils.startNewActivity(this, Intent(this, SearchActivity::class.java))
            R.id.cart -> Utils.startNewActivity(this, Intent(this, ShoppingCartActivity::class.java))
        }
        // Search and cart start their screens, and the result still comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            // The screen name is sent only when analytics is enabled.
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.collections)
    }

    /**
     * pageSize is a var shared by this class and its subclasses, so changing it affects every
     * later loadProducts.
     */
    companion object {
        /** Products a page. */
        var pageSize = 20

        /** The Sort bar tapped (relay ProductListClickListener, case 0). */
        @JvmStatic
        fun onActionClick(activity: ProductListActivity, view: View) = activity.openSortSheet()

        /** The Filter bar tapped (relay LoginOrProductListClickRelay, kind 1). */
        @JvmStatic
        fun onHeaderActionClicked(activity: ProductListActivity, view: View) = activity.openFilterSheet()

        /** The cart in the toolbar tapped (relay ShoppingCartClickListener, mode 1). */
        @JvmStatic
        fun onAddToCartClick(activity: ProductListActivity, view: View) {
            // Opens the cart, the same as the cart menu item in onOptionsItemSelected.
            Utils.startNewActivity(activity, Intent(activity, ShoppingCartActivity::class.java))
        }
    }
}
