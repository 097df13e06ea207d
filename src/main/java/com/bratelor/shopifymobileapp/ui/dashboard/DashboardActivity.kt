/*
 * Hosts the store's main screen: a bottom navigation whose tabs are fragments, a side drawer built
 * from the side-menu configuration, and a toolbar with search and cart actions. Every tab change
 * takes one path: a caller posts a position to fragmentChangeLiveData, fragmentChangeObserve maps
 * it to a fragment, and replaceFragment hides the previous fragment and shows the new one. Fixed
 * tabs use positions 1 to 5 and custom pages use 6 upward. When a destination is not among the
 * configured tabs in menuList, the same request opens a separate activity instead. onCreate also
 * starts background fetches of feature settings, and a failed fetch switches the matching
 * AppFeatures flag off.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAccessTokenExpiryTime
import com.bratelor.shopifymobileapp.commons.extensions.clear
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getCurrentAppVersion
import com.bratelor.shopifymobileapp.commons.extensions.getExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getGiftMotivator
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.setGiftMotivator
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkBottomNavigation
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppBottomMenuItem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSection
import com.bratelor.shopifymobileapp.databinding.ActivityDashboardBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.account.AccountActivity
import com.bratelor.shopifymobileapp.ui.account.AccountFragment
import com.bratelor.shopifymobileapp.ui.blogList.BlogListActivity
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.categories.CategoriesActivity
import com.bratelor.shopifymobileapp.ui.categories.CategoriesFragment
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.UtilLiveData
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageActivity
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageFragment
import com.bratelor.shopifymobileapp.ui.dashboard.adapters.DrawerAdapter
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment
import com.bratelor.shopifymobileapp.ui.dashboard.wishlist.AdvancedWishListsFragment
import com.bratelor.shopifymobileapp.ui.dashboard.wishlist.WishListFragment
import com.bratelor.shopifymobileapp.ui.home.HomeActivity
import com.bratelor.shopifymobileapp.ui.home.HomeFragment
import com.bratelor.shopifymobileapp.ui.notificationHistory.NotificationHistoryActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.bratelor.shopifymobileapp.ui.wishlist.AdvancedWishListsActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListActivity

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The activity is itself a MainScope coroutine scope, so a bare launch runs on the main thread and
 * is cancelled in onDestroy.
 */
class DashboardActivity : BaseActivity<ActivityDashboardBinding>(), CoroutineScope by MainScope(){

    /**
     * Slugs of the tabs the bottom navigation actually shows, such as "home" or "cart", filled by
     * onCompleteInitialization; every load*Screen method checks it to choose between switching tab
     * and starting an activity.
     */
    var menuList = ArrayList<String>()
    internal lateinit var bottomNavigation: HulkBottomNavigation
    /**
     * The fragment now shown in the container; replaceFragment hides it before showing the next
     * one, and loadCollectionFragment and onActivityResult inspect its type.
     */
    private var previousFragment: Fragment? = null
    /**
     * Position of the current tab, using the MENU_* values for fixed tabs and 6 or more for custom
     * pages; -1 until a tab is chosen.
     */
    private var fragmentPos = -1
    /**
     * Set only when the filtered side menu has enabled entries; it decides whether back closes the
     * drawer and whether the menu button opens it.
     */
    private var isDrawerEnabled = false
    internal var hasMultipleWishList = false
    private val orderTrackerViewModel: OrderTrackerViewModel by lazy(LazyThreadSafetyMode.NONE, OrderTrackerViewModelProvider(this, null, null, null))
    private val fragmentChangeLiveData: UtilLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UtilLiveDataInjector(this, null, null))

    private var searchMenu: MenuItem? = null

    private var cartMenu: MenuItem? = null

    /**
     * Remembers what onCreateOptionsMenu decided for the cart icon, so switching away from the
     * cart tab can restore it after that tab hid it.
     */
    private var isCartVisible = false

    private var drawerAdapter: DrawerAdapter? = null

    private val mViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE, DashboardViewModelProvider(this, null, null, null))

    /**
     * These read BaseApplication's values once, when the activity is created, so a later
     * reassignment there is not seen by this instance.
     */
    private var mHeader = BaseApplication.header

    private var appDomain = BaseApplication.appDomain

    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SharedPreferencesInjector(this, null, null))
    private var mSideMenu = BaseApplication.sideMenu
    private var mAppButton = BaseApplication.appButton

    internal var sideMenus = ArrayList<AppBottomMenuItem>()

    internal var isGuestEnabled = false

    override val binding: ActivityDashboardBinding by lazy(LazyThreadSafetyMode.NONE, ActivityDashboardBindingFactory(this))

    /**
     * Renews the customer token through the view model when the logged-in customer's expiry check
     * returns false; guests are skipped entirely.
     */
    private fun checkForCustomerAccessTokenExpiration() {
        if (preferences.isLoggedIn()) {
            if (!preferences.getExpireAt().checkAccessTokenExpiryTime()) {
                val query = GraphQLQuery.renewToken(preferences.getAccessToken())
                mViewModel.refreshCustomerAccessToken(query.toString().toGraphQLBody(), preferences)
            } else {
                Timber.d("Customer token is fine")
            }
        }
    }

    /**
     * Runs on its own IO scope, not the activity scope, so cancel() in onDestroy does not stop it;
     * any exception turns the wish-list feature off app-wide through AppFeatures.
     */
    private fun getAdvancedWishListSettings() {
        if (Utils.checkConnection(this) && AppFeatures.isWishListEnabled) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    mViewModel.getAdvancedWishListSettings(BaseApplication.DEV_URL, AdvancedWishListSettingsCallback(this@DashboardActivity))
                } catch (e: Exception) {
                    AppFeatures.isWishListEnabled = false
                }
            }
        }
    }

    /**
     * Same pattern as the wish-list fetch: needs a connection and the feature flag, and an
     * exception clears the flag so other screens skip the feature.
     */
    private fun getHulkReviewsSettings() {
        if (Utils.checkConnection(this) && AppFeatures.isHulkReviewEnable) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    mViewModel.getHulkReviewsSettings()
                } catch (e: Exception) {
                    AppFeatures.isHulkReviewEnable = false
                }
            }
        }
    }

    /**
     * Routes a launch intent to its destination after the initial tab has been set, so a match
     * here overrides that tab. The when stops at the first match, so "from" wins over
     * "ProductKey", which wins over "collectionHandle", and so on; an intent with extras but no
     * known key leaves the initial tab in place.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            when {
                intent.getStringExtra("from") == "cartActivity" -> {
                    if (menuList.contains("categories")) {
                        fragmentPos = MENU_CATEGORIES
                        fragmentChangeLiveData.fragment.value = fragmentPos
                        binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
                        // cartMenu may still be null here if the options menu has not been built
                        // yet, in which case the safe call does nothing; onCreateOptionsMenu
                        // applies the visibility itself later.
                        cartMenu?.isVisible = isCartVisible
                    } else {
                        val intent = Intent(this@DashboardActivity, CategoriesActivity::class.java)
                        Utils.startNewActivity(this@DashboardActivity, intent)
                    }
                }
                intent.getStringExtra("from") == "Thank you page" -> {
                    if (menuList.contains("categories")) {
                        fragmentPos = MENU_CATEGORIES
                        fragmentChangeLiveData.fragment.value = fragmentPos
                        binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
                        cartMenu?.isVisible = isCartVisible
                    } else {
                        val intent = Intent(this@DashboardActivity, CategoriesActivity::class.java)
                        Utils.startNewActivity(this@DashboardActivity, intent)
                    }
                    // Arriving from the thank-you page also asks for an in-app review, whichever
                    // way the categories screen was shown.
                    showInAppReviewDialog()
                }
                intent.getStringExtra("from") == "WishList" -> {
                    if (menuList.contains("wishlist")) {
                        fragmentPos = MENU_WISH_LIST
                        fragmentChangeLiveData.fragment.value = fragmentPos
                        binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
                        cartMenu?.isVisible = isCartVisible
                    } else {
                        // Without a wish-list tab, logged-in customers get the advanced or the
                        // simple list screen, and guests get the login screen unless guest wish
                        // lists are allowed.
                        val intent = if (preferences.isLoggedIn()) {
                            if (hasMultipleWishList)
                                Intent(this@DashboardActivity, AdvancedWishListsActivity::class.java)
                            else Intent(this@DashboardActivity, WishListActivity::class.java)
                        } else {
                            if (!isGuestEnabled) {
                                loginScreenIntent(LoginRoutes.OnResultRoute)
                            } else {
                                Intent(this@DashboardActivity, WishListActivity::class.java)
                            }
                        }
                        startActivity(intent)
                    }
                }
                intent.getStringExtra("from") == "Account" -> {
                    if (menuList.contains("account")) {
                        fragmentPos = MENU_ACCOUNT
                        fragmentChangeLiveData.fragment.value = fragmentPos
                        binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
                        cartMenu?.isVisible = isCartVisible
                    } else {
                        val intent = Intent(this@DashboardActivity, AccountActivity::class.java)
                        Utils.startNewActivity(this@DashboardActivity, intent)
                    }
                }
                intent.getStringExtra("from") == "cartFragment" -> {
                    if (menuList.contains("cart")) {
                        fragmentPos = MENU_CART
                        fragmentChangeLiveData.fragment.value = fragmentPos
                        binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
                        cartMenu?.isVisible = isCartVisible
                    } else {
                        val intent = Intent(this@DashboardActivity, ShoppingCartActivity::class.java)
                        Utils.startNewActivity(this@DashboardActivity, intent)
                    }
                }
                intent.getStringExtra("ProductKey") != null -> {
                    val intent = Intent(this@DashboardActivity, ProductDetailActivity::class.java).putExtra("ProductKey", this.intent.getStringExtra("ProductKey"))
                    startActivity(intent)
                }
                intent.getStringExtra("collectionHandle") != null -> {
                    val collectionHandle = intent.getStringExtra("collectionHandle")
                    val collectionId = intent.getStringExtra("collectionId")
                    val title = intent.getStringExtra("title")
                    // Without a collection id nothing opens, even when a handle was sent.
                    if (collectionId != null) {
                        startProductListScreen(collectionId, collectionHandle, title)
                    }
                }
                intent.getStringExtra("pageHandle") != null -> {
                    val pageHandle = intent.getStringExtra("pageHandle")
                    val domain = appDomain?.domain
                    // Builds the page address from the store domain, for example domain
                    // "shop.example" and handle "faq" give "shop.example/pages/faq"; loadWebScreen
                    // drops it if it does not pass URL validation.
                    if (domain != null && pageHandle != null) {
                        loadWebScreen("$domain/pages/$pageHandle")
                    }
                }
                intent.getStringExtra("cart") == "cart" -> {
                    val intent = Intent(this@DashboardActivity, ShoppingCartActivity::class.java).putExtra("abandonedCart", true)
                    Utils.startNewActivity(this@DashboardActivity, intent)
                }
            }
        }
    }

    /**
     * Needs both the feature flag and an order tracker key; it runs on the main dispatcher, and an
     * exception disables order status tracking app-wide.
     */
    private fun getOrderStatusSettings() {
        if (Utils.checkConnection(this)) {
            if (AppFeatures.isOSTEnabled && AppFeatures.orderTrackerKey != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        orderTrackerViewModel.getOSTSettings()
                    } catch (e: Exception) {
                        AppFeatures.isOSTEnabled = false
                    }
                }
            }
        }
    }

    private fun getRechargeSellingPlans() {
        if (Utils.checkConnection(this) && AppFeatures.isRechargeEnabled) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    mViewModel.getRechargeSellingPlans()
                } catch (e: Exception) {
                    AppFeatures.isRechargeEnabled = false
                }
            }
        }
    }

    /**
     * Same conditions and failure handling as the order status fetch, applied to the reorder
     * feature.
     */
    private fun getReorderMasterSettings() {
        if (Utils.checkConnection(this)) {
            if (AppFeatures.isReorderEnabled && AppFeatures.orderTrackerKey != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        orderTrackerViewModel.getReorderMasterSettings()
                    } catch (e: Exception) {
                        AppFeatures.isReorderEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Unlike the other settings fetches it has no connection check and no try block, and it is
     * called only from initSettings when the feature is on.
     */
    private fun getRestockMasterAppSettings() {
        CoroutineScope(Dispatchers.Main).launch {
            mViewModel.getRestockMasterAppSettings()
        }
    }

    /**
     * Shared error sink: always hides the loader, and shows a long snackbar only for a non-null,
     * non-empty message.
     */
    internal fun handleAPIError(errorMessage: Throwable?) {
        mLoader.hide()
        errorMessage?.message?.let {
            if (it.isNotEmpty()) {
                val snackbar = Snackbar.make(binding.constraintLayout, it, Snackbar.LENGTH_LONG)
                val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
                // When no subheading font is configured the let yields null, and a null typeface
                // leaves the TextView on its default font.
                textView.typeface = BaseApplication.appSubHeadingFont?.let { appSubHeadingFont -> getFontTypeFace(appSubHeadingFont,Dataset.fontLocation) }
                snackbar.show()
            }
        }
    }

    /**
     * Maps a bottom position back to a custom page key: position 6 gives index 0, the first key,
     * and position 7 the second; this is the inverse of the indexOf plus 6 in the slug overload.
     */
    private fun loadCustomPage(position: Int) {
        // custom pages come after the five fixed menu positions
        val index = position - 6
        BaseApplication.customPages?.keys?.run {
            replaceFragment(CustomPageFragment.newInstance(elementAt(index)))
        }
    }

    /**
     * The view model decides from preferences whether a review may be shown; the result is handled
     * by onReviewRequestComplete in the companion.
     */
    private fun showInAppReviewDialog() {
        if (mViewModel.shouldDisplayInAppReview(preferences)) {
            val manager = ReviewManagerFactory.create(applicationContext ?: this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(DashboardResultCallback(manager, this))
        }
    }

    /**
     * An open drawer takes back presses first; only a real back leaves the activity and then drops
     * the fragment instances through killFragments.
     */
    override fun onBackPressed() {
        if (isDrawerEnabled && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
            killFragments()
        }
    }

    /**
     * Order matters: the toolbar and drawer are built before the tabs, and setBottomNavigationUI
     * posts the first tab before fragmentChangeObserve subscribes, which works because LiveData
     * hands its held value to a newly active observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setToolbar()
        initSettings()
        setupDrawerData()
        listenToViewModel()
        setBottomNavigationUI()
        fragmentChangeObserve()
        checkForCustomerAccessTokenExpiration()
        getAdvancedWishListSettings()
        getOrderStatusSettings()
        getReorderMasterSettings()
        getHulkReviewsSettings()
        getRechargeSellingPlans()
        deleteFreeGiftsFromCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which stops a still running deleteFreeGiftsFromCart.
        cancel()
        killFragments()
    }

    /**
     * Cart: when the header links the cart to a custom page, that page is opened by its slug,
     * otherwise, or when there is no header at all, the shopping cart activity starts. A
     * custom-page link with no cartLinkType does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cart -> {
                mHeader?.let {
                    if (it.cartLinkIsCustomPage) {
                        mHeader?.cartLinkType?.let { cartLinkType -> loadCustomPage(cartLinkType) }
                    } else {
                        startShoppingCartActivity()
                    }
                } ?: kotlin.run {
                    startShoppingCartActivity()
                }
            }
            R.id.search -> {
                Utils.startNewActivity(this, Intent(this, SearchActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the toolbar actions with custom action views, so clicks are wired by hand to the
     * companion handlers, which reuse onOptionsItemSelected. Runs again whenever the menu is
     * rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        searchMenu = menu.findItem(R.id.search)
        cartMenu = menu.findItem(R.id.cart)
        if (mHeader?.search != null) {
            searchMenu?.isVisible = mHeader?.search == true
        }
        if (mHeader?.cart != null) {
            // A cart linked to a custom page is shown only if that page exists in customPages;
            // otherwise the header's cart flag decides alone.
            if (mHeader?.cartLinkIsCustomPage == true) {
                val menuList: ArrayList<AppSection>? = BaseApplication.customPages?.get(mHeader?.cartLinkType)
                if (menuList == null) {
                    isCartVisible = false
                    cartMenu?.isVisible = false
                } else {
                    isCartVisible = mHeader?.cart == true
                    cartMenu?.isVisible = mHeader?.cart == true
                }
            } else {
                isCartVisible = mHeader?.cart == true
                cartMenu?.isVisible = mHeader?.cart == true
            }
        }
        val menuIcon = searchMenu?.icon
        // mutate() gives this icon its own drawable state, so tinting it black does not tint other
        // users of the same drawable.
        menuIcon?.mutate()
        // BlendModeColorFilter needs API 29; older versions get the PorterDuff form of the same
        // SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= 29) {
            menuIcon?.colorFilter = BlendModeColorFilter(ContextCompat.getColor(this, R.color.colorBlack), BlendMode.SRC_ATOP)
        } else {
            menuIcon?.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_ATOP)
        }
        val def1 = searchMenu?.actionView as CoordinatorLayout
        val searchLayout = def1.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
        val menuSearchIcon = def1.findViewById<ImageView>(R.id.menu_search_icon)
        menuSearchIcon.loadImage(mHeader?.searchIcon?.src, R.drawable.ic_search_new)
        val def = cartMenu?.actionView as ConstraintLayout
        val menuLayout = def.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
        val badge = def.findViewById<TextView>(R.id.menu_badge)
        val menuCartImage = def.findViewById<ImageView>(R.id.menu_cart_icon)
        menuCartImage.loadImage(mHeader?.cartIcon?.src, R.drawable.ic_cart_new)

        badge.textColor(mAppButton?.textColor)
        val bgColor = mAppButton?.bgColor
        val background = badge.background
        // The badge is tinted with the app button's background colour only when both exist;
        // Color.parseColor expects a form such as #RRGGBB and throws on anything it cannot parse.
        if (background != null && bgColor != null) {
            background.mutate()
            if (Build.VERSION.SDK_INT >= 29) {
                background.colorFilter = BlendModeColorFilter(Color.parseColor(bgColor), BlendMode.SRC_ATOP)
            } else {
                background.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC_ATOP)
            }
        }
        // Removing existing observers first keeps a single observer on the cart count each time
        // the menu is rebuilt, so updates reach the badge view that is currently shown.
        val countLiveData = database.quantityCount
        @Suppress("UNCHECKED_CAST")
        countLiveData.removeObservers(this)
        countLiveData.observe(this, ObserverAdapter(CartCountChangedListener(badge) as (Any?) -> Unit))
        menuLayout.setOnClickListener(DashboardNotificationHistoryClickListener(this, 0))
        searchLayout.setOnClickListener(DashboardProductOptionsClickListener(this, 0))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A custom page that is also a bottom tab is shown in place: its position is its key index
     * plus 6, so the second key becomes position 7. Any other slug opens in CustomPageActivity,
     * passed as "page_name".
     */
    private fun loadCustomPage(slug: String) {
        if (menuList.contains(slug)) {
            BaseApplication.customPages?.keys?.indexOf(slug)?.plus(6)?.let { position ->
                fragmentPos = position
                fragmentChangeLiveData.fragment.value = fragmentPos
                cartMenu?.isVisible = isCartVisible
                binding.bottomNavigationView.menu.findItem(fragmentPos)?.isChecked = true
            }
        } else {
            val intent = Intent(this, CustomPageActivity::class.java)
            intent.putExtra("page_name",slug)
            startActivity(intent)
        }
    }

    /**
     * Wipes the local database and preferences and resets currency conversion to a rate of 1.0
     * with no ISO code or flag.
     */
    private fun clearStoreDetails() {
        database.deleteAll()
        preferences.clear()
        currencyUtils.currencyRate = 1.0
        currencyUtils.currencyISO = null
        currencyUtils.currencyFlag = null
    }

    /**
     * Strips free gifts from the cart only when the gift motivator configuration has changed since
     * last time: the current config is serialised with Gson and compared with the stored JSON.
     * Gson writes a null config as "null", so a missing config is still compared like any other.
     */
    private fun deleteFreeGiftsFromCart() {
        launch {
            val giftMotivator = BaseApplication.giftMotivator
            val freeGiftMotivator = Gson().toJson(giftMotivator)
            if (freeGiftMotivator == preferences.getGiftMotivator()) {
                return@launch
            } else {
                // The new config is stored before the cart is touched, so the cleanup below runs
                // once per change.
                preferences.setGiftMotivator(freeGiftMotivator)
            }
            val cartLiveData = database.allProductsFromCart
            // Items carrying a gift keep their place but lose the gift reference, while items that
            // are gifts themselves are deleted.
            cartLiveData.filter { it.freeGift != null }.forEach { cartModel ->
                cartModel.freeGift = null
                database.updateCart(cartModel)
            }

            cartLiveData.filter { it.isFreeGift }.forEach { cartModel ->
                database.deleteProduct(cartModel)
            }
        }
    }

    /**
     * Hides the menu button and locks the drawer closed so it cannot be swiped open either.
     */
    private fun disableSideMenu() {
        binding.appbar.imageLeftMenu.beGone()
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * The single place that turns a posted position into a fragment; positions other than 1 to 5
     * are treated as custom pages.
     */
    private fun fragmentChangeObserve() {
        fragmentChangeLiveData.fragment.observe(this) {
            if (it != null) {
                fragmentPos = it
                when (it) {
                    MENU_HOME -> {
                        replaceFragment(HomeFragment.newInstance())
                    }
                    MENU_CATEGORIES -> {
                        replaceFragment(CategoriesFragment.newInstance())
                    }
                    MENU_WISH_LIST -> {
                        loadWishListFragment()
                    }
                    MENU_CART -> {
                        replaceFragment(CartFragment.newInstance())
                    }
                    MENU_ACCOUNT -> {
                        replaceFragment(AccountFragment.newInstance())
                    }
                    else -> {
                        loadCustomPage(it)
                    }
                }
                // Clearing the value after handling means a later re-activation of the observer
                // receives null and is ignored instead of replaying the last tab; the null post
                // itself is also ignored by the check above.
                fragmentChangeLiveData.fragment.value = null
            }
        }
    }

    /**
     * Logs a select-content analytics event, then fetches the settings or tokens of whichever
     * optional integrations are switched on.
     */
    private fun initSettings() {
        GoogleAnalyticsManager.logGoogleAnalyticsEvent(BaseApplication.mTracker, firebaseAnalytics, "AnalyticsEventSelectContent")

        if (AppFeatures.isRestockMasterEnabled) {
            getRestockMasterAppSettings()
        }

        if (AppFeatures.isGrowaveEnabled) {
            mViewModel.getGrowaveToken()
        }
        if (AppFeatures.isRewardifyEnabled) {
            mViewModel.getRewardifyToken()
        }
    }

    private fun initView() {
        // The logout button is shown only in the preview package, though its click handler is set
        // in every build.
        if (packageName == "com.hulkapps.preview") {
            binding.buttonLogout.beVisible()
        }
        binding.txtVersions.text = this.getCurrentAppVersion()
        binding.buttonLogout.setOnClickListener {
            logoutCurrentStoreSession()
        }
    }

    /**
     * Each fragment class is asked to drop its instance, so newInstance calls after this point do
     * not reuse fragments tied to this activity.
     */
    private fun killFragments() {
        HomeFragment.killInstance()
        CartFragment.killInstance()
        AccountFragment.killInstance()
        WishListFragment.killInstance()
        CategoriesFragment.killInstance()
        AdvancedWishListsFragment.killInstance()
        CustomPageFragment.killInstance()
    }

    private fun listenToViewModel() {
        with(mViewModel) {
            observe(errorResponse, ListenToViewModelErrorHandler(this@DashboardActivity))
        }

        with(orderTrackerViewModel) {
            // When order tracking gets disabled, the account fragment, found by its class-name tag
            // as set in replaceFragment, drops its tracker entry if it is loaded.
            disableOST.observe(this@DashboardActivity) {
                AppFeatures.isOSTEnabled = false
                val tag = AccountFragment::class.java.name
                val fragment = supportFragmentManager.findFragmentByTag(tag) as? AccountFragment
                fragment?.removeOSTMenuIfAlreadyIncluded()
            }
        }
    }

    /**
     * Unlike the other load*Screen methods it calls replaceFragment directly, bypassing
     * fragmentChangeLiveData, so it sets fragmentPos itself.
     */
    private fun loadAccountScreen() {
        if (menuList.contains("account")) {
            fragmentPos = MENU_ACCOUNT
            replaceFragment(AccountFragment.newInstance())
            cartMenu?.isVisible = isCartVisible
            binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
        } else {
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Selecting the cart tab hides the toolbar cart icon, since the cart is already on screen.
     */
    private fun loadCartScreen() {
        if (menuList.contains("cart")) {
            fragmentPos = MENU_CART
            fragmentChangeLiveData.fragment.value = fragmentPos
            cartMenu?.isVisible = false
            binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
        } else {
            val intent = Intent(this, ShoppingCartActivity::class.java)
            startActivity(intent)
        }
    }

    private fun loadCategoriesScreen() {
        if (menuList.contains("categories")) {
            fragmentPos = MENU_CATEGORIES
            fragmentChangeLiveData.fragment.value = fragmentPos
            cartMenu?.isVisible = isCartVisible
            binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
        } else {
            val intent = Intent(this, CategoriesActivity::class.java)
            startActivity(intent)
        }
    }

    private fun loadHomeScreen() {
        if (menuList.contains("home")) {
            fragmentPos = MENU_HOME
            fragmentChangeLiveData.fragment.value = fragmentPos
            cartMenu?.isVisible = isCartVisible
            binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Invalid links are dropped silently; the title defaults to an empty string.
     */
    private fun loadWebScreen(link: String?, name: String? = "") {
        if (Utils.isValidUrl(link)) {
            val intent = Intent(this, WebViewActivity::class.java)
                    .putExtra("webUrl", link)
                    .putExtra("title", name)
            startActivity(intent)
        }
    }

    /**
     * With advanced wish-list settings loaded, logged-in customers on a store with multiple lists
     * get the advanced fragment and everyone else the simple one. When the settings or their
     * general block are missing, the let yields null and the simple fragment is used.
     */
    private fun loadWishListFragment() {
        val isMultipleWishListEnabled = BaseApplication.advancedWishListStoreSettings?.general?.let {
            replaceFragment(if (it.hasMultipleWishList && preferences.isLoggedIn()) AdvancedWishListsFragment.newInstance() else WishListFragment.newInstance())
        }
        if (null == isMultipleWishListEnabled) replaceFragment(WishListFragment.newInstance())
    }

    private fun loadWishListScreen() {
        if (menuList.contains("wishlist")) {
            fragmentPos = MENU_WISH_LIST
            fragmentChangeLiveData.fragment.value = fragmentPos
            cartMenu?.isVisible = isCartVisible
            binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
        } else {
            val intent = if (preferences.isLoggedIn()) {
                if (hasMultipleWishList) {
                    Intent(this, AdvancedWishListsActivity::class.java)
                } else {
                    Intent(this, WishListActivity::class.java)
                }
            } else {
                if (!isGuestEnabled) {
                    loginScreenIntent(LoginRoutes.OnResultRoute)
                } else {
                    Intent(this, WishListActivity::class.java)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Clears all store data, opens the store address screen with a restart flag, and
     * finishAffinity closes this task's activities so back cannot return to the old store.
     */
    private fun logoutCurrentStoreSession() {
        clearStoreDetails()
        val intent = Intent(this, StoreUrlActivity::class.java)
        intent.putExtra("should-restart-koin", true)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Every branch except "navigation" closes the drawer before acting; "navigation" only toggles
     * the item's expanded state and redraws that row. The custom-page check runs after the when,
     * using the item's type as the page slug.
     */
    internal fun onClickSideMenu(item: AppBottomMenuItem, position: Int) {
        when (item.type) {
            "home" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                loadHomeScreen()
            }
            "categories" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                loadCategoriesScreen()
            }
            "product" ->{
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val id = item.productLink?.id
                if (id != null) {
                    val intent = Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", id.encodeProductID())
                    startActivity(intent)
                }
            }
            "collection" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val id = item.collectionLink?.id?.split("/")?.lastOrNull()
                if (id != null) {
                    startProductListScreen(id, item.collectionLink?.handle, item.collectionLink?.title)
                }
            }
            "blog" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, BlogListActivity::class.java)
                        .putExtra("blogId", item.blogLink?.id)
                        .putExtra("title", item.blogLink?.title)
                startActivity(intent)
            }
            "account" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                loadAccountScreen()
            }
            "webpage" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                loadWebScreen(item.webPageLink, item.title)
            }
            "cart" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                loadCartScreen()
            }
            "wishlist" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                loadWishListScreen()
            }
            "notification_history" -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, NotificationHistoryActivity::class.java).putExtra("title", item.title)
                Utils.startNewActivity(this@DashboardActivity, intent)
            }
            "navigation" -> {
                item.isExpand = !item.isExpand
                drawerAdapter?.notifyItemChanged(position)
            }
        }
        if (item.isCustomPage) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            item.type?.let { loadCustomPage(it) }
        }
    }

    /**
     * The bottom navigation's selection handler; the cart tab hides the toolbar cart icon, every
     * other tab restores it, and custom tab ids pass through unchanged as positions.
     */
    private fun onNavigationItemSelectedListener(item: MenuItem) {
        when (item.itemId) {
            MENU_HOME -> {
                fragmentChangeLiveData.fragment.value = MENU_HOME
                cartMenu?.isVisible = isCartVisible
            }
            MENU_CATEGORIES -> {
                fragmentChangeLiveData.fragment.value = MENU_CATEGORIES
                cartMenu?.isVisible = isCartVisible
            }
            MENU_WISH_LIST -> {
                fragmentChangeLiveData.fragment.value = MENU_WISH_LIST
                cartMenu?.isVisible = isCartVisible
            }
            MENU_CART -> {
                fragmentChangeLiveData.fragment.value = MENU_CART
                cartMenu?.isVisible = false
            }
            MENU_ACCOUNT -> {
                fragmentChangeLiveData.fragment.value = MENU_ACCOUNT
                cartMenu?.isVisible = isCartVisible
            }
            else -> {
                fragmentChangeLiveData.fragment.value = item.itemId
                cartMenu?.isVisible = isCartVisible
            }
        }
    }

    /**
     * Fragments are tagged with their class name, so each class has at most one fragment in the
     * container. A fragment is added only the first time it is shown; afterwards tabs switch by
     * hiding and showing, which keeps each fragment's state alive.
     */
    private fun replaceFragment(mFragment: Fragment) {
        val tag = mFragment.javaClass.name

        supportFragmentManager.beginTransaction().apply {
            if (!mFragment.isAdded && supportFragmentManager.findFragmentByTag(tag) == null) {
                add(R.id.fragmentContainerView, mFragment, tag)
            }
            previousFragment?.let {
                hide(it)
            }
            show(mFragment)
            // commitAllowingStateLoss lets a tab switch still commit after the state has been
            // saved, at the cost of that change not being restored.
            commitAllowingStateLoss()
        }
        previousFragment = mFragment
    }

    /**
     * Builds the bottom navigation, then picks the first tab from the first enabled bottom menu
     * item: a known slug maps to its fixed position, and an unknown slug or no enabled item falls
     * back to home. getIntentData runs afterwards so a launch intent can override that choice.
     */
    private fun setBottomNavigationUI() {
        val builder = HulkBottomNavigation
                .Builder(this)
                .setBottomNavigationView(binding.bottomNavigationView)
                .onCompleteInitialization {
                    menuList = it
                }
                .onItemSelected {
                    onNavigationItemSelectedListener(it)
                }
                .build()

        bottomNavigation = builder

        val isEnableTab = BaseApplication.bottomMenu?.items?.find { it.isEnable }?.slug
        if (isEnableTab != null) {
            when (isEnableTab) {
                "home" -> fragmentChangeLiveData.fragment.value = MENU_HOME
                "categories" -> fragmentChangeLiveData.fragment.value = MENU_CATEGORIES
                "wishlist" -> fragmentChangeLiveData.fragment.value = MENU_WISH_LIST
                "cart" -> fragmentChangeLiveData.fragment.value = MENU_CART
                "account" -> fragmentChangeLiveData.fragment.value = MENU_ACCOUNT
                else -> fragmentChangeLiveData.fragment.value = MENU_HOME
            }
        } else {
            fragmentChangeLiveData.fragment.value = MENU_HOME
        }
        getIntentData()
    }

    /**
     * Shows the store name in place of the drawer logo, with hyphens as spaces and only the first
     * letter capitalised, for example "my-cool-store" becomes "My cool store".
     */
    private fun setSideBarTitle(logoImage: ImageView, logoTitle: TextView) {
        logoImage.beInVisible()
        logoTitle.beVisible()
        logoTitle.text = StringBuilder().append(BaseApplication.STORE_NAME?.replace("-"," ")?.substring(0, 1)?.uppercase()).append(BaseApplication.STORE_NAME?.replace("-"," ")?.substring(1)?.lowercase()).toString()
    }

    /**
     * Sets dark status bar icons through the insets controller on Android 11 and later, and
     * through the deprecated flag before that.
     */
    private fun setToolbar() {
        binding.appbar.setupToolbar(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = 0
        }
        binding.appbar.imageLeftMenu.loadImage(mHeader?.drawerIcon?.src, R.drawable.ic_menu)

        // A header logo replaces the text title and opens its linked custom page on click; without
        // a logo the formatted store name is shown.
        mHeader?.logo?.src?.let {
            binding.appbar.imageViewToolbar.beVisible()
            binding.appbar.imageViewToolbar.loadImage(it)
            binding.appbar.textViewToolBarTitle.beGone()
            binding.appbar.imageViewToolbar.setOnClickListener(DashboardBaseActivityClickListener(this, 0))
        } ?: kotlin.run {
            setToolbarTitle()
        }
    }

    private fun setToolbarTitle() {
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text =StringBuilder().append(BaseApplication.STORE_NAME?.replace("-"," ")?.substring(0, 1)?.uppercase()).append(BaseApplication.STORE_NAME?.replace("-"," ")?.substring(1)?.lowercase()).toString()
    }

    /**
     * Only enabled entries are kept, and wish-list entries are dropped as well when the feature is
     * off. An empty result or a missing side menu locks the drawer. The drawer header shows the
     * header logo, or the store name when there is no logo, or nothing when showLogo is off;
     * without any side menu config it shows the store name.
     */
    private fun setupDrawerData() {
        mSideMenu?.items?.let {
            val list = if (!AppFeatures.isWishListEnabled) {
                it.filterNot { it.type == "wishlist" || !it.isEnable }
            } else {
                it.filter { it.isEnable }
            }
            sideMenus = ArrayList(list)
            when {
                list.isEmpty() -> {
                    disableSideMenu()
                }
                list.any { it.isEnable } -> {
                    isDrawerEnabled = true
                    setupSidebar()
                }
                else -> {
                    disableSideMenu()
                }
            }
        } ?: kotlin.run {
            disableSideMenu()
        }

        mSideMenu?.let {
            if (it.showLogo) {
                mHeader?.logo?.src?.let { logo ->
                    binding.ivLogo.beVisible()
                    binding.tvLogo.beGone()
                    binding.ivLogo.loadImage(logo)
                } ?: kotlin.run {
                    setSideBarTitle(binding.ivLogo, binding.tvLogo)
                }
            } else {
                binding.ivLogo.beInVisible()
                binding.tvLogo.beGone()
            }
        } ?: kotlin.run {
            setSideBarTitle(binding.ivLogo, binding.tvLogo)
        }

        binding.appbar.imageLeftMenu.setOnClickListener {
            if (isDrawerEnabled) {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * Custom-page entries stay only when their page exists in customPages, so the drawer never
     * lists a page that cannot be opened. The trailing lambda toggles an item's expanded state the
     * same way the "navigation" case does.
     */
    internal fun setupSidebar() {
        val list = ArrayList<AppBottomMenuItem>()
        sideMenus.filter { it.isEnable }.forEach { item ->
            if (item.isCustomPage) {
                if (BaseApplication.customPages?.get(item.type) != null)
                    list.add(item)
            } else {
                list.add(item)
            }
        }
        drawerAdapter = DrawerAdapter(this, list, SideMenuClickHandler(this)) { item, position ->
            item.isExpand = !item.isExpand
            drawerAdapter?.notifyItemChanged(position)
        }
        binding.listDrawerMenu.layoutManager = LinearLayoutManager(this)
        binding.listDrawerMenu.adapter = drawerAdapter
    }

    private fun startShoppingCartActivity() {
        val intent = Intent(this, ShoppingCartActivity::class.java)
        Utils.startNewActivity(this, intent)
    }

    /**
     * Does nothing when categories are already showing, so the fragment is not re-posted;
     * otherwise selects the categories tab and its bottom item.
     */
    fun loadCollectionFragment() {
        if (previousFragment is CategoriesFragment) {
            return
        }
        fragmentPos = MENU_CATEGORIES
        fragmentChangeLiveData.fragment.value = fragmentPos
        binding.bottomNavigationView.menu.findItem(fragmentPos).isChecked = true
        cartMenu?.isVisible = isCartVisible
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 100 are handed to the cart fragment, and only when it is the
        // fragment on screen.
        if (requestCode == 100) {

            when (previousFragment) {
                is CartFragment -> {
                    (previousFragment as CartFragment).onTrueCallerResult(
                            requestCode,
                            resultCode,
                            data
                    )
                }
            }
        }
    }

    /**
     * Reports the dashboard screen name only when Google Analytics is enabled.
     */
    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.dashboard)
        }
    }

    /**
     * The positions of the fixed tabs, which are also their bottom item ids.
     */
    companion object {
        const val MENU_HOME = 1
        const val MENU_CATEGORIES = 2
        const val MENU_WISH_LIST = 3
        const val MENU_CART = 4
        const val MENU_ACCOUNT = 5

        /** The toolbar logo opens the custom page it links to (relay DashboardBaseActivityClickListener, 0). */
        @JvmStatic
        fun onToolbarLogoClicked(activity: DashboardActivity, view: View) {
            // Opens the custom page only when the logo links to one that exists; any other logo
            // link does nothing here.
            with(activity) {
                if (mHeader?.logoLinkIsCustomPage == true) {
                    mHeader?.logoLinkType?.let { logoLinkType ->
                        if (BaseApplication.customPages?.get(logoLinkType) != null) {
                            loadCustomPage(logoLinkType)
                        }
                    }
                }
            }
        }

        /** The cart action of the toolbar (relay DashboardNotificationHistoryClickListener, 0). */
        @JvmStatic
        fun onCartMenuClicked(activity: DashboardActivity, view: View) {
            // Routing through onOptionsItemSelected makes a tap on the custom action view behave
            // like a normal selection of the cart item.
            activity.cartMenu?.let { activity.onOptionsItemSelected(it) }
        }

        /** The search action of the toolbar (relay DashboardProductOptionsClickListener, 0). */
        @JvmStatic
        fun onSearchMenuClicked(activity: DashboardActivity, view: View) {
            activity.searchMenu?.let { activity.onOptionsItemSelected(it) }
        }

        /** The review request ended (relay DashboardResultCallback): a granted one opens the review flow. */
        @JvmStatic
        fun onReviewRequestComplete(manager: ReviewManager, activity: DashboardActivity, task: Task<ReviewInfo>) {
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // task.result is read only after the success check, because a failed task has no
                // ReviewInfo to launch with.
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            }
        }
    }


}
