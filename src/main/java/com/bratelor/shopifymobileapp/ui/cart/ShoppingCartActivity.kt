/*
 * Shows the stored cart as its own screen, while a lazily built CartScreen does the cart work with
 * this activity's views, Gson type tokens and two callbacks. onCreate sets up the adapter before
 * the views and starts the LiveData observers last, so the first cart list finds the adapter and
 * views ready. View-model replies arrive through those observers, go to the matching CartScreen
 * handlers, and a successful checkout comes back to openCheckout, which opens WebViewActivity.
 * Clicks reach the companion functions through relay listener classes, each named in the
 * function's comment.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getMailingAddress
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.databinding.ActivityShoppingCartBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.LogBaseResponse
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressForCheckout
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.ui.address.AddUpdateAddressDialog
import com.bratelor.shopifymobileapp.ui.address.AddressListActivity
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartAdapter
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.BaseOnCartGift
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.FreeGiftMotivatorDialog
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productOptions.ProductOptionsDetailsDialog
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import truecaller.TrueCallerHelper
import kotlin.jvm.internal.Ref

/**
 * The cart as a screen of its own: the stored lines, totals with volume discounts, free-gift
 * offers, discount code, order note, terms, in-store pickup, and the checkout (address, then a
 * Storefront cart or checkout, or a draft order) that opens in WebViewActivity.
 */
class ShoppingCartActivity : BaseActivity<ActivityShoppingCartBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips the lazy lock, so the binding must first be touched from one
     * thread only, which here is the main thread in onCreate.
     */
    override val binding: ActivityShoppingCartBinding by lazy(LazyThreadSafetyMode.NONE) {
        ShoppingCartActivityViewBindingProvider(this).invoke() as ActivityShoppingCartBinding
    }
    /**
     * CartScreen sends the cart-details, Storefront cart, checkout and draft-order requests
     * through this same view model, and the replies come back through the observers set in
     * listenToViewModel.
     */
    private val mViewModel: ShoppingCartViewModel by lazy(ShoppingCartActivityViewModelProvider(this, null, null, null))
    /**
     * parametersOf(this) hands this activity to the progress helper when the provider builds it.
     */
    private val progressUtil: ProgressUtil by lazy { ShoppingCartActivityProgressUtilProvider(this, null) { parametersOf(this) }.invoke() }
    private val preferences: SharedPreferences by lazy { ShoppingCartActivitySharedPreferencesProvider(this, null, null).invoke() }
    private val userAccountUtils: UserAccountUtils by lazy { ShoppingCartActivityUserAccountUtilsProvider(this, null, null).invoke() }

    /** The add-on services' clients (kept for the cart's add-on calls made through the view model). */
    @Suppress("unused")
    private val restService: RestServiceProvider by lazy { ShoppingCartActivityRestServiceProvider(this, null, null).invoke() }

    /**
     * The same list object is the adapter's data and CartScreen's lines. CartScreen clears and
     * refills it in place, so the field must never be given a new list, or the two would drift
     * apart.
     */
    val cartProductList = ArrayList<CartModel>()
    /**
     * Set in setupCartData. CartScreen reads it only through its adapter lambda, so any cart call
     * made before setupCartData would throw UninitializedPropertyAccessException.
     */
    lateinit var cartAdapter: CartAdapter

    /**
     * Read once, when the activity is constructed, from the first entry of BaseApplication.cart.
     * It is null when that list is null or empty, and a later change to the list is not seen.
     */
    private val cartData = BaseApplication.cart?.getOrNull(0)?.data
    /**
     * Comes from the launching intent and is passed on unchanged to the checkout WebViewActivity.
     */
    private var isAbandonedCart = false
    private var trueCallerHelper: TrueCallerHelper? = null
    /**
     * Empty until Truecaller returns a profile; the guest address dialog is prefilled from
     * whatever it holds.
     */
    private var trueCallerData = hashMapOf<String, String>()

    /** The cart logic this screen shares with the dashboard's cart tab, with this screen's views and Gson types. */
    private val cart: CartScreen by lazy {
        // Built on first use, which is cart.initViews inside initViews. The views lambda makes a
        // new CartViews from the binding on every call, and host always returns this activity.
        CartScreen(
            host = { this },
            views = { CartViews(binding.root, binding.layoutCart, binding.stickyView, binding.cartOfferBar, binding.tvOfferBar, binding.layoutPlaceHolder, binding.btnCheckout, binding.btnStoreCredit) },
            lines = cartProductList,
            adapter = { cartAdapter },
            viewModel = mViewModel,
            database = database,
            currencyUtils = currencyUtils,
            preferences = preferences,
            types = CartTypes(
                addFreeGiftsToCart = AddFreeGiftsToCartTypeToken().type,
                addToCartFreeGift = AddToCartFreeGiftTypeToken().type,
                createFreeGiftArrayList = CreateFreeGiftArrayListTypeToken().type,
                cartDetailsProperties = GetCartDetailsRequestBodyToken().type,
                checkoutGifts = GetCartMutationQueryListToken().type,
                checkoutProperties = GetCartMutationQueryToken().type,
                draftOrderGifts = CreateDraftOrderRequestBodyTypeToken().type,
                draftOrderProperties = SaveCartProductToDraftOrderToken().type,
            ),
            sendDataToLogBase = { sendDataToLogBase() },
            openCheckout = ::openCheckout,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as a normal, not abandoned, cart.
        isAbandonedCart = intent.getBooleanExtra("abandonedCart", false)
        setToolbar()
        // Must run before initViews and listenToViewModel, because both lead to CartScreen calling
        // adapter().
        setupCartData()
        initViews()
        initTrueCaller()
        // Runs last, so no cart list or response is handled before the adapter, CartScreen and its
        // views exist.
        listenToViewModel()
    }

    private fun setToolbar() {
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = getString(R.string.lbl_cart)
    }

    private fun setupCartData() {
        cartAdapter = CartAdapter(
            cartProductList,
            SetupCartDataRemoveProductFunction(this),
            SetupCartDataUpdateQuantityFunction(this),
            SetupCartDataOpenProductFunction(this),
            SetupCartDataGiftCardFunction(this),
            SetupCartDataShowOptionFunction(this),
        )
        binding.layoutCart.listCartItems.layoutManager = LinearLayoutManager(this)
        binding.layoutCart.listCartItems.adapter = cartAdapter
    }

    private fun initViews() {
        with(binding.layoutCart) {
            // Each relay forwards to the companion function whose comment names it: apply the
            // discount code, remove it, and claim the gifts of reached cart offers.
            btnApplyDiscount.setOnClickListener(ShoppingCartNewsletterClickListener(this@ShoppingCartActivity, 0))
            ivRemoveCode.setOnClickListener(ShoppingCartSearchClickListener(this@ShoppingCartActivity, 0))
            cardGiftDetails.setOnClickListener(ShoppingCartShopifySearchClickListener(this@ShoppingCartActivity, 0))
        }
        // Terms, in-store pickup / local delivery page, empty cart.
        cart.initViews(cartData, ShoppingCartCheckedListener(), LogBaseInterface()) { true }
        // Checkout, the offer bar and the empty-cart button likewise go through relays to
        // onCheckoutClick, onOfferBarClick and onNavigationMainClick.
        binding.btnCheckout.setOnClickListener(ShoppingCartBaseClickListener(this, 0))
        binding.cartOfferBar.setOnClickListener(ShoppingCartActionListener(this, 0))
        binding.layoutPlaceHolder.buttonPlaceHolder.setOnClickListener(ShoppingCartClickListener(this, 0))
        // The sections the store puts on the cart page.
        supportFragmentManager.beginTransaction()
            .replace(binding.layoutCart.customSectionsContainer.id, CustomSectionsFragment.newInstance(PageType.CartPage))
            .commit()
    }

    private fun listenToViewModel() {
        with(mViewModel) {
            // Each stored cart list goes to CartScreen.handleCartDatabase, which redraws the lines
            // and totals, keeps the gifts in step and requests volume-discount details when the
            // cart has any non-gift line.
            observe(cartProducts, ListenToViewModelCartDatabaseFunction(this@ShoppingCartActivity))
            observe(loaderLiveData, ListenToViewModelLoaderFunction(this@ShoppingCartActivity))
            observe(getCartDetailsResponse, ListenToViewModelCartDetailsFunction(this@ShoppingCartActivity))
            observe(cartCheckoutResponse, ListenToViewModelCartCheckoutFunction(this@ShoppingCartActivity))
            observe(checkoutGenerateResponse, ListenToViewModelCheckoutFunction(this@ShoppingCartActivity))
            observe(draftOrderResponse, ListenToViewModelDraftOrderFunction(this@ShoppingCartActivity))
            // A failed request must also hide the progress indicator, because no success handler
            // will run to do it.
            observe(errorResponse) {
                handleLoader(false)
                binding.root.snack(it.message)
            }
        }
    }

    private fun initTrueCaller() {
        // When disabled, trueCallerHelper stays null, so CartScreen.checkout skips the Truecaller
        // branch and a guest goes straight to the address dialog.
        if (!AppFeatures.isTrueCallerEnabled) return
        trueCallerHelper = TrueCallerHelper.Builder(this).apply {
            // A fetched profile is stored before the address dialog opens, so the dialog is
            // prefilled with it.
            onProfileFetched = { data ->
                trueCallerData = data
                getAddressWithoutUserSession()
            }
            listener = InitTrueCallerLambda
        }.build()
    }

    // ---- Cart lines

    internal fun handleCartDatabase(list: List<CartModel>) = cart.handleCartDatabase(list)

    fun updateProduct(model: CartModel) {
        database.updateCart(model)
    }

    internal fun updateProductQuantity(position: Int, shouldIncrease: Boolean) {
        // The adapter position may no longer match the list by the time of the click; getOrNull
        // then ends the call without action. This local cart is the line, and it hides the
        // CartScreen property inside this function.
        val cart = cartProductList.getOrNull(position) ?: return
        // The quantity change runs on the IO dispatcher, and its callback switches back to the UI
        // thread before touching the views.
        lifecycleScope.launch(Dispatchers.IO) {
            mViewModel.changeProductQuantityAtCart(cart, shouldIncrease) { success, quantity, message ->
                runOnUiThread { handleProductQuantityUpdate(success, shouldIncrease, position, quantity, message) }
            }
        }
    }

    internal fun onRemoveProduct(model: CartModel) = removeProduct(model)

    internal fun onOpenProduct(model: CartModel) {
        startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", model.productId))
    }

    /** The gift offers of a line's product, to pick its gifts. */
    internal fun onGiftCardClick(model: CartModel) = cart.onGiftCardClick(model)

    internal fun showProductOptionDialog(position: Int) {
        // Guards against a stale position in the same way as updateProductQuantity.
        val model = cartProductList.getOrNull(position) ?: return
        ProductOptionsDetailsDialog.newInstance(model).show(supportFragmentManager, ProductOptionsDetailsDialog::class.java.simpleName)
    }

    fun callCartPerformApi(quantity: Int) {
        mViewModel.callCartPerformApi(Utils.getCartPerformRequestBody(quantity))
    }

    /** The latest line goes to the backend's abandoned-cart reminders; an empty cart clears them. */
    fun sendLatestProductToAbandonedCart() {
        // Reads the stored lines, not cartProductList. When the cart holds no non-gift line,
        // latest is null and that null goes into the request body.
        val latest = database.getAllProductsFromCart().lastOrNull { !it.isFreeGift }
        mViewModel.sendAbandonedCartTags(preferences.getAppEmblem(), CartCheckout.abandonedCartBody(latest, preferences))
    }

    /** The cart, for the in-store pickup / local delivery page. */
    fun sendDataToLogBase() = sendDataToLogBase(CartCheckout.logBaseParams(cartProductList, SendDataToLogBaseTypeToken().type))

    /** The page's answer: the pickup location or delivery chosen. */
    inner class LogBaseInterface {
        // The page calls this method from JavaScript through the name "LogBase" registered in
        // CartScreen.initViews.
        @JavascriptInterface
        fun onInStorePickupLocalDelivery(json: String?) {
            // WebView calls JavaScript-interface methods on its own background thread, so the
            // response is stored on the UI thread, where checkout reads it.
            runOnUiThread {
                // A null json sets the response to null, and the next checkout then stops using a
                // pickup location as its address.
                cart.logBaseResponse = json?.let { BaseApplication.gson.fromJson<LogBaseResponse>(it, InStorePickupLocalDeliveryTypeToken().type) }
            }
        }
    }

    // ---- Volume discounts and checkout

    internal fun handleGetCartDetailsResponse(response: GetCartDetailsResponse?) = cart.handleGetCartDetailsResponse(response)

    /** The checkout of the chosen address: a draft order when volume discounts apply, else a Storefront cart (customer) or checkout (guest). */
    fun addAddressToCheckout(address: Storefront.MailingAddressInput) = cart.addAddressToCheckout(address)

    internal fun handleCartCheckoutResponse(data: CreateCartData?) = cart.handleCartCheckoutResponse(data)

    /**
     * CartScreen accepts an out-projected body, so this narrower type passes through unchanged.
     */
    internal fun handleCheckoutGenerateResponse(response: GraphQLResponseBody<CheckOutResponseData>?) = cart.handleCheckoutGenerateResponse(response)

    internal fun handleDraftOrderResponse(response: DraftOrderResponse?) = cart.handleDraftOrderResponse(response)

    /**
     * CartScreen passes isGraphQLCheckout true and isDraftOrderCheckout false for a Storefront
     * cart or checkout, and the reverse for a draft order.
     */
    private fun openCheckout(url: String, checkoutId: String?, isGraphQLCheckout: Boolean, isDraftOrderCheckout: Boolean) {
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .putExtra("webUrl", url)
                .putExtra("title", getString(R.string.lbl_checkout))
                .putExtra("abandonedCart", isAbandonedCart)
                .putExtra("isGraphQLCheckout", isGraphQLCheckout)
                .putExtra("checkoutID", checkoutId)
                .putExtra(WebViewActivity.IS_DRAFT_ORDER_CHECKOUT, isDraftOrderCheckout)
        )
    }

    internal fun handleLoader(isLoading: Boolean) {
        if (isLoading) progressUtil.show() else progressUtil.hide()
    }

    /** A guest enters the address (prefilled from Truecaller when it gave a profile). */
    private fun getAddressWithoutUserSession() {
        // The dialog's callback needs the dialog itself, and the dialog is built by this same
        // expression, so the lambda gets a holder whose element is set once show() returns.
        val addressDialog = Ref.ObjectRef<AddUpdateAddressDialog>()
        addressDialog.element = AddUpdateAddressDialog.Builder(this)
            .setAddressState(AddressForCheckout)
            .passTrueCallerData(trueCallerData)
            .onAddCheckoutAddress(GetAddressWithoutUserSessionLambda(addressDialog, this))
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Truecaller request code is passed on to the helper; other results are left to
        // the superclass.
        if (requestCode == TRUECALLER_REQUEST_CODE) trueCallerHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun sendScreenEvent() {
        // Sends the screen name only when the store has Google Analytics on.
        if (AppFeatures.isGoogleAnalyticsEnabled()) GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.shoppingCart)
    }

    companion object {
        const val TRUECALLER_REQUEST_CODE = 100

        /** The offer bar: look for more products to reach the gift (relay ShoppingCartActionListener, 0). */
        @JvmStatic
        @JvmName("onSearchClick")
        fun onOfferBarClick(activity: ShoppingCartActivity, view: View) {
            // Opens search so the customer can add products that bring the subtotal up to the next
            // gift threshold shown on the bar.
            Utils.startNewActivity(activity, Intent(activity, SearchActivity::class.java))
        }

        /**
         * Checkout (relay ShoppingCartBaseClickListener, 0): terms first; a pickup location is the
         * address; a customer picks an address, a guest is sent to log in when the store requires
         * it, else enters one.
         */
        @JvmStatic
        fun onCheckoutClick(activity: ShoppingCartActivity, view: View): Unit = with(activity) {
            // The login option is read only when this branch is reached, and CartScreen.checkout
            // has already enforced the terms box, the connection check and the pickup location.
            cart.checkout(trueCallerHelper, { userAccountUtils.loginOption },
                pickAddress = { binding.root.post(ShoppingCartRunnable(this, 0)) },
                logIn = {
                    startActivityForResult(loginScreenIntent(LoginRoutes.OnResultRoute)) {
                        // After a successful login, the customer goes straight on to pick a
                        // checkout address; a cancelled login does nothing.
                        if (it.resultCode == RESULT_OK) runLoadAddresses(this)
                    }
                },
                enterAddress = { getAddressWithoutUserSession() },
            )
        }

        /** The terms box enables checkout (relay ShoppingCartCheckedListener). */
        @JvmStatic
        fun onCheckboxChanged(buttonView: CompoundButton, isChecked: Boolean) {
            (buttonView.context as? ShoppingCartActivity)?.binding?.btnCheckout?.checkAvailability(isChecked)
        }

        /** The empty cart's button goes shopping (relay ShoppingCartClickListener, 0). */
        @JvmStatic
        fun onNavigationMainClick(activity: ShoppingCartActivity, view: View) {
            // The "from" extra tells the dashboard where it was opened from.
            Utils.startNewActivity(activity, Intent(activity, DashboardActivity::class.java).putExtra("from", "cartActivity"))
            // Finishing the cart means Back from the dashboard does not return to it.
            activity.finish()
        }

        /** Applies the discount code entered; it is sent with the checkout (relay ShoppingCartNewsletterClickListener, 0). */
        @JvmStatic
        @JvmName("onNewsletterClick")
        fun onApplyDiscountClick(activity: ShoppingCartActivity, view: View) = activity.cart.applyDiscount()

        /** Removes the discount code (relay ShoppingCartSearchClickListener, 0). */
        @JvmStatic
        @JvmName("onSearchNavigationClick")
        fun onRemoveDiscountClick(activity: ShoppingCartActivity, view: View) = activity.cart.removeDiscount()

        /** The cart's gift card: pick the gifts of the reached cart offers (relay ShoppingCartShopifySearchClickListener, 0). */
        @JvmStatic
        @JvmName("onAddToCartButtonClick")
        fun onClaimCartGiftClick(activity: ShoppingCartActivity, view: View): Unit = with(activity) {
            // Only offers that are reached, not added automatically, and have no gift line yet are
            // offered here; with none, no dialog opens.
            val offers = CartCheckout.copyOf(cart.claimableCartOffers(CartCheckout.subtotal(cartProductList)))
            if (offers.isEmpty()) return@with
            // Each gift picked is stored as a line of its own, with no parent line, like the
            // automatically added cart-offer gifts.
            FreeGiftMotivatorDialog.Builder(this)
                .motivatorData(BaseOnCartGift(offers))
                .onGiftAddToCart { picked ->
                    picked.forEach { offer -> CartCheckout.pickedGifts(offer).forEach { database.insertData(CartCheckout.giftLine(it, offer, null)) } }
                }
                .show()
        }

        /** A customer picks the checkout address from the address list (relay ShoppingCartRunnable, 0). */
        @JvmStatic
        fun runLoadAddresses(activity: ShoppingCartActivity): Unit = with(activity) {
            // Opens the address list in cart mode. Its result carries the chosen address, which
            // then goes to addAddressToCheckout.
            startActivityForResult(Intent(this, AddressListActivity::class.java).putExtra("isFromCart", true)) { result ->
                val data = result.data ?: return@startActivityForResult
                // A cancelled pick, or a result with no data, leaves the cart without starting a
                // checkout; an address that is not an AddressEdge is ignored too.
                if (result.resultCode != RESULT_OK) return@startActivityForResult
                (CartIntentExtras.getSelectedAddress(data) as? AddressEdge)?.node?.getMailingAddress()?.let { addAddressToCheckout(it) }
            }
        }
    }
}
