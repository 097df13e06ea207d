package com.bratelor.shopifymobileapp.ui.cart

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getClickableSpan
import com.bratelor.shopifymobileapp.commons.extensions.getMailingAddress
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.isVisible
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.databinding.ActivityShoppingCartBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestBody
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
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.BaseOnProductGift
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
import okhttp3.RequestBody
import org.koin.core.parameter.parametersOf
import truecaller.TrueCallerHelper
import kotlin.jvm.internal.Ref

/**
 * The cart as a screen of its own: the stored lines, totals with volume discounts, free-gift
 * offers, discount code, order note, terms, in-store pickup, and the checkout (address, then a
 * Storefront cart or checkout, or a draft order) that opens in WebViewActivity.
 */
class ShoppingCartActivity : BaseActivity<ActivityShoppingCartBinding>() {

    override val binding: ActivityShoppingCartBinding by lazy(LazyThreadSafetyMode.NONE) {
        ShoppingCartActivityViewBindingProvider(this).invoke() as ActivityShoppingCartBinding
    }
    private val mViewModel: ShoppingCartViewModel by lazy(ShoppingCartActivityViewModelProvider(this, null, null, null))
    private val progressUtil: ProgressUtil by lazy { ShoppingCartActivityProgressUtilProvider(this, null) { parametersOf(this) }.invoke() }
    private val preferences: SharedPreferences by lazy { ShoppingCartActivitySharedPreferencesProvider(this, null, null).invoke() }
    private val userAccountUtils: UserAccountUtils by lazy { ShoppingCartActivityUserAccountUtilsProvider(this, null, null).invoke() }

    /** The add-on services' clients (kept for the cart's add-on calls made through the view model). */
    @Suppress("unused")
    private val restService: RestServiceProvider by lazy { ShoppingCartActivityRestServiceProvider(this, null, null).invoke() }

    val cartProductList = ArrayList<CartModel>()
    lateinit var cartAdapter: CartAdapter

    private val cartData = BaseApplication.cart?.getOrNull(0)?.data
    private var isAbandonedCart = false
    private var discountCode: String? = null
    private var cartDetails: GetCartDetailsResponse? = null
    private var logBaseResponse: LogBaseResponse? = null
    private var trueCallerHelper: TrueCallerHelper? = null
    private var trueCallerData = hashMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAbandonedCart = intent.getBooleanExtra("abandonedCart", false)
        setToolbar()
        setupCartData()
        initViews()
        initTrueCaller()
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

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        with(binding.layoutCart) {
            btnApplyDiscount.setOnClickListener(ShoppingCartNewsletterClickListener(this@ShoppingCartActivity, 0))
            ivRemoveCode.setOnClickListener(ShoppingCartSearchClickListener(this@ShoppingCartActivity, 0))
            cardGiftDetails.setOnClickListener(ShoppingCartShopifySearchClickListener(this@ShoppingCartActivity, 0))
            // Terms: shown when the store gives a terms page; its link opens the page.
            if (Utils.isValidUrl(cartData?.termConditionUrl)) {
                cbTerms.beVisible()
                cbTerms.text = SpannableStringBuilder(getString(R.string.cart_terms_prefix)).append(
                    getClickableSpan(getString(R.string.cart_terms_link), ContextCompat.getColor(this@ShoppingCartActivity, R.color.colorAccent), true, false) {
                        TermsSpanClick(cartData!!, this@ShoppingCartActivity).invoke(cbTerms)
                    })
                cbTerms.movementMethod = LinkMovementMethod.getInstance()
                cbTerms.setOnCheckedChangeListener(ShoppingCartCheckedListener())
                binding.btnCheckout.checkAvailability(false)
            } else {
                cbTerms.beGone()
            }
            // In-store pickup / local delivery page; shown once it loads for this store.
            logBaseWebView.applySettings()
            logBaseWebView.addJavascriptInterface(LogBaseInterface(), "LogBase")
            logBaseWebView.webViewClient = object : WebViewClient() {
                private var failed = false
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    if (request?.isForMainFrame == true) failed = true
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    if (request?.isForMainFrame == true) failed = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    if (failed || cartProductList.isEmpty()) return
                    logBaseWebView.beVisible()
                    sendDataToLogBase()
                }
            }
            logBaseWebView.loadUrl(AppFeatures.urlLogBase + "?shop=" + BaseApplication.DEV_URL)
        }
        binding.btnCheckout.setOnClickListener(ShoppingCartBaseClickListener(this, 0))
        binding.cartOfferBar.setOnClickListener(ShoppingCartActionListener(this, 0))
        binding.layoutPlaceHolder.buttonPlaceHolder.text = getString(R.string.lbl_continue_shopping)
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = getString(R.string.cart_empty)
        binding.layoutPlaceHolder.buttonPlaceHolder.setOnClickListener(ShoppingCartClickListener(this, 0))
        // The sections the store puts on the cart page.
        supportFragmentManager.beginTransaction()
            .replace(binding.layoutCart.customSectionsContainer.id, CustomSectionsFragment.newInstance(PageType.CartPage))
            .commit()
    }

    private fun listenToViewModel() {
        with(mViewModel) {
            observe(cartProducts, ListenToViewModelCartDatabaseFunction(this@ShoppingCartActivity))
            observe(loaderLiveData, ListenToViewModelLoaderFunction(this@ShoppingCartActivity))
            observe(getCartDetailsResponse, ListenToViewModelCartDetailsFunction(this@ShoppingCartActivity))
            observe(cartCheckoutResponse, ListenToViewModelCartCheckoutFunction(this@ShoppingCartActivity))
            observe(checkoutGenerateResponse, ListenToViewModelCheckoutFunction(this@ShoppingCartActivity))
            observe(draftOrderResponse, ListenToViewModelDraftOrderFunction(this@ShoppingCartActivity))
            observe(errorResponse) {
                handleLoader(false)
                binding.root.snack(it.message)
            }
        }
    }

    private fun initTrueCaller() {
        if (!AppFeatures.isTrueCallerEnabled) return
        trueCallerHelper = TrueCallerHelper.Builder(this).apply {
            onProfileFetched = { data ->
                trueCallerData = data
                getAddressWithoutUserSession()
            }
            listener = InitTrueCallerLambda
        }.build()
    }

    // ---- Cart lines

    internal fun handleCartDatabase(list: List<CartModel>) {
        cartProductList.clear()
        cartProductList.addAll(list)
        cartAdapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            binding.layoutCart.root.beGone()
            binding.stickyView.beGone()
            binding.cartOfferBar.beGone()
            binding.layoutPlaceHolder.root.beVisible()
            return
        }
        binding.layoutPlaceHolder.root.beGone()
        binding.layoutCart.root.beVisible()
        binding.stickyView.beVisible()
        // Volume-discount prices are for the previous lines until the new reply comes.
        cartDetails = null
        cartAdapter.setCartDetails(null)
        showTotals()
        addFreeGiftsToCart()
        if (list.any { !it.isFreeGift }) mViewModel.getCartDetails(getCartDetailsRequestBody())
        if (binding.layoutCart.logBaseWebView.isVisible()) sendDataToLogBase()
    }

    /** Subtotal, volume discount and payable amount of the cart. */
    private fun showTotals() {
        val subtotal = CartCheckout.subtotal(cartProductList)
        val discount = cartDetails?.totalDiscount?.toDoubleOrNull()?.takeIf { isVolumeDiscountApplied() } ?: 0.0
        with(binding.layoutCart) {
            tvTotal.text = currencyUtils.getFormattedPrice(subtotal.toString())
            tvDiscount.text = "-" + currencyUtils.getFormattedPrice(discount.toString())
            tvPayableTotal.text = currencyUtils.getFormattedPrice((subtotal - discount).toString())
        }
        showCartGiftOffers(subtotal)
    }

    /** The offer bar tells how much more unlocks a gift; a reached offer can be claimed from the gift card. */
    private fun showCartGiftOffers(subtotal: Double) {
        val offers = CartCheckout.cartOffers()
        val next = offers.filter { subtotal < CartCheckout.threshold(it) }.minByOrNull { CartCheckout.threshold(it) }
        if (next != null) {
            binding.cartOfferBar.beVisible()
            binding.tvOfferBar.text = getString(R.string.cart_offer_progress,
                currencyUtils.getFormattedPrice((CartCheckout.threshold(next) - subtotal).toString()))
        } else {
            binding.cartOfferBar.beGone()
        }
        val claimable = claimableCartOffers(subtotal)
        binding.layoutCart.cardGiftDetails.visibility = if (claimable.isEmpty()) View.GONE else View.VISIBLE
        binding.layoutCart.tvGiftDetails.text = getString(R.string.cart_gift_unlocked)
    }

    /** Reached cart offers the customer still has to pick gifts of. */
    private fun claimableCartOffers(subtotal: Double) = CartCheckout.cartOffers().filter { offer ->
        !offer.autoAdd && subtotal >= CartCheckout.threshold(offer) &&
            cartProductList.none { it.isFreeGift && it.freeGiftMainId == offer.id }
    }

    /**
     * Keeps the gifts in step with the cart: gifts of cart offers no longer reached are removed;
     * gifts given without asking (autoAdd) are added, for the cart total as lines of their own and
     * for a product into its line's gift list.
     */
    private fun addFreeGiftsToCart() {
        val subtotal = CartCheckout.subtotal(cartProductList)
        val cartOffers = CartCheckout.cartOffers()
        cartProductList.filter { line -> line.isFreeGift && line.freeGiftMainVariantId == null }.forEach { gift ->
            val offer = cartOffers.firstOrNull { it.id == gift.freeGiftMainId }
            if (offer == null || subtotal < CartCheckout.threshold(offer)) database.deleteProduct(gift)
        }
        cartOffers.filter { it.autoAdd && subtotal >= CartCheckout.threshold(it) }.forEach { offer ->
            CartCheckout.pickedGifts(offer).filter { gift -> cartProductList.none { it.isFreeGift && CartCheckout.isSameGift(it, gift) } }
                .forEach { database.insertData(CartCheckout.giftLine(it, offer, null)) }
        }
        cartProductList.filter { !it.isFreeGift }.forEach { line ->
            val offers = CartCheckout.productOffers(line).filter { it.autoAdd }
            val gifts = CartCheckout.giftsOf(line, AddFreeGiftsToCartTypeToken().type)
            if (offers.isNotEmpty() && gifts.isEmpty()) addToCartFreeGift(line, ArrayList(offers))
        }
    }

    /** Adds the gifts picked of a line's product offers to that line's gift list. */
    private fun addToCartFreeGift(line: CartModel, offers: ArrayList<FreeGiftMotivator>) {
        val gifts = createFreeGiftArrayList(line, offers)
        if (gifts.size == CartCheckout.giftsOf(line, AddToCartFreeGiftTypeToken().type).size) return
        line.freeGift = BaseApplication.gson.toJson(gifts)
        updateProduct(line)
    }

    /** The line's gifts with the picked gifts of the offers it does not hold yet. */
    private fun createFreeGiftArrayList(line: CartModel, offers: List<FreeGiftMotivator>): ArrayList<CartModel> {
        val gifts = CartCheckout.giftsOf(line, CreateFreeGiftArrayListTypeToken().type)
        offers.forEach { offer ->
            CartCheckout.pickedGifts(offer).filter { gift -> gifts.none { CartCheckout.isSameGift(it, gift) } }
                .forEach { gifts.add(CartCheckout.giftLine(it, offer, line)) }
        }
        return gifts
    }

    fun updateProduct(model: CartModel) {
        database.updateCart(model)
    }

    internal fun updateProductQuantity(position: Int, shouldIncrease: Boolean) {
        val cart = cartProductList.getOrNull(position) ?: return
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
    internal fun onGiftCardClick(model: CartModel) {
        val offers = CartCheckout.copyOf(CartCheckout.productOffers(model))
        if (offers.isEmpty()) return
        FreeGiftMotivatorDialog.Builder(this)
            .motivatorData(BaseOnProductGift(offers, model))
            .onGiftAddToCart { addToCartFreeGift(model, it) }
            .show()
    }

    internal fun showProductOptionDialog(position: Int) {
        val model = cartProductList.getOrNull(position) ?: return
        ProductOptionsDetailsDialog.newInstance(model).show(supportFragmentManager, ProductOptionsDetailsDialog::class.java.simpleName)
    }

    fun callCartPerformApi(quantity: Int) {
        mViewModel.callCartPerformApi(Utils.getCartPerformRequestBody(quantity))
    }

    /** The latest line goes to the backend's abandoned-cart reminders; an empty cart clears them. */
    fun sendLatestProductToAbandonedCart() {
        val latest = database.getAllProductsFromCart().lastOrNull { !it.isFreeGift }
        mViewModel.sendAbandonedCartTags(preferences.getAppEmblem(), CartCheckout.abandonedCartBody(latest, preferences))
    }

    /** The cart, for the in-store pickup / local delivery page. */
    fun sendDataToLogBase() = sendDataToLogBase(CartCheckout.logBaseParams(cartProductList, SendDataToLogBaseTypeToken().type))

    /** The page's answer: the pickup location or delivery chosen. */
    inner class LogBaseInterface {
        @JavascriptInterface
        fun onInStorePickupLocalDelivery(json: String?) {
            runOnUiThread {
                logBaseResponse = json?.let { BaseApplication.gson.fromJson<LogBaseResponse>(it, InStorePickupLocalDeliveryTypeToken().type) }
            }
        }
    }

    // ---- Volume discounts

    private fun getCartDetailsRequestBody() = CartDetailsRequestBody(
        shop = BaseApplication.DEV_URL,
        items = cartProductList.filter { !it.isFreeGift }
            .mapTo(ArrayList()) { CartCheckout.cartDetailsItem(it, GetCartDetailsRequestBodyToken().type) },
    )

    internal fun handleGetCartDetailsResponse(response: GetCartDetailsResponse?) {
        cartDetails = response
        cartAdapter.setCartDetails(response?.items)
        showTotals()
    }

    private fun isVolumeDiscountApplied() = (cartDetails?.totalDiscount?.toDoubleOrNull() ?: 0.0) > 0.0

    // ---- Checkout

    /** The checkout of the chosen address: a draft order when volume discounts apply, else a Storefront cart (customer) or checkout (guest). */
    fun addAddressToCheckout(address: Storefront.MailingAddressInput) {
        when {
            isVolumeDiscountApplied() -> mViewModel.createADraftOrder(createDraftOrderRequestBody())
            preferences.isLoggedIn() -> mViewModel.createShopifyCart(getCartMutationQuery(address))
            else -> mViewModel.generateCheckoutUrl(getCheckoutMutationQuery(address))
        }
    }

    private fun checkoutAttributes(): Map<String?, Any?> = logBaseResponse?.let {
        linkedMapOf("Delivery type" to it.type, "Location" to it.location?.name, "Date" to it.date, "Time" to it.time)
            .filterValues { v -> !v.isNullOrEmpty() }
    } ?: emptyMap()

    private fun getCartMutationQuery(address: Storefront.MailingAddressInput?): RequestBody = CartCheckout.cartMutation(
        cartProductList, GetCartMutationQueryListToken().type, GetCartMutationQueryToken().type,
        binding.layoutCart.etNotes.text?.toString(), discountCode, address, preferences.getAccessToken(), checkoutAttributes()
    ).toRequestBody()

    private fun getCheckoutMutationQuery(address: Storefront.MailingAddressInput?): RequestBody = CartCheckout.checkoutMutation(
        cartProductList, GetCartMutationQueryListToken().type, GetCartMutationQueryToken().type,
        binding.layoutCart.etNotes.text?.toString(), address, checkoutAttributes()
    ).toRequestBody()

    private fun String.toRequestBody(): RequestBody = com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory.buildGraphQlBody(this)

    private fun createDraftOrderRequestBody(): DraftOrderRequestBody {
        val lines = cartProductList.flatMap { listOf(it) + CartCheckout.giftsOf(it, CreateDraftOrderRequestBodyTypeToken().type) }
        return DraftOrderRequestBody(
            shop = BaseApplication.DEV_URL,
            customerId = if (preferences.isLoggedIn()) preferences.getUserId().decodeShopifyId() else null,
            email = if (preferences.isLoggedIn()) getUserEmail(preferences) else null,
            note = binding.layoutCart.etNotes.text?.toString()?.takeIf { it.isNotBlank() },
            lineItems = lines.mapTo(ArrayList()) { saveCartProductToDraftOrder(it) },
        )
    }

    private fun saveCartProductToDraftOrder(line: CartModel) = CartCheckout.draftOrderLine(line, SaveCartProductToDraftOrderToken().type)

    internal fun handleCartCheckoutResponse(data: CreateCartData?) {
        val cart = data?.cartCreate?.cart
        if (cart?.checkoutUrl == null) {
            binding.root.snack(data?.cartCreate?.userErrors?.firstOrNull()?.message ?: getString(R.string.cart_checkout_failed))
            return
        }
        openCheckout(cart.checkoutUrl!!, cart.id, isGraphQLCheckout = true, isDraftOrderCheckout = false)
    }

    internal fun handleCheckoutGenerateResponse(response: GraphQLResponseBody<CheckOutResponseData>?) {
        val checkout = response?.data?.checkoutCreate?.checkout
        if (checkout?.webUrl == null) {
            val message = response?.data?.checkoutCreate?.checkoutUserErrors?.firstOrNull()?.message
                ?: response?.errors?.firstOrNull()?.message
            binding.root.snack(message ?: getString(R.string.cart_checkout_failed))
            return
        }
        openCheckout(CartCheckout.withDiscount(checkout.webUrl!!, discountCode), checkout.id, isGraphQLCheckout = true, isDraftOrderCheckout = false)
    }

    internal fun handleDraftOrderResponse(response: DraftOrderResponse?) {
        val draftOrder = response?.draftOrder
        if (draftOrder?.invoiceUrl == null) {
            binding.root.snack(getString(R.string.cart_checkout_failed))
            return
        }
        openCheckout(draftOrder.invoiceUrl!!, draftOrder.id, isGraphQLCheckout = false, isDraftOrderCheckout = true)
    }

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
        if (requestCode == TRUECALLER_REQUEST_CODE) trueCallerHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.shoppingCart)
    }

    companion object {
        const val TRUECALLER_REQUEST_CODE = 100

        /** The offer bar: look for more products to reach the gift (relay ShoppingCartActionListener, 0). */
        @JvmStatic
        @JvmName("onSearchClick")
        fun onOfferBarClick(activity: ShoppingCartActivity, view: View) {
            Utils.startNewActivity(activity, Intent(activity, SearchActivity::class.java))
        }

        /**
         * Checkout (relay ShoppingCartBaseClickListener, 0): terms first; a pickup location is the
         * address; a customer picks an address, a guest is sent to log in when the store requires
         * it, else enters one.
         */
        @JvmStatic
        fun onCheckoutClick(activity: ShoppingCartActivity, view: View): Unit = with(activity) {
            if (cartProductList.none { !it.isFreeGift }) return@with
            val cbTerms = binding.layoutCart.cbTerms
            if (cbTerms.isVisible() && !cbTerms.isChecked) {
                binding.root.snack(getString(R.string.cart_accept_terms))
                return@with
            }
            if (!Utils.checkConnection(this)) {
                binding.root.snack(BaseApplication.language?.noInternetConnection ?: "No internet connection")
                return@with
            }
            val pickup = logBaseResponse?.location
            when {
                pickup != null -> addAddressToCheckout(pickup.getMailingAddress())
                preferences.isLoggedIn() -> binding.root.post(ShoppingCartRunnable(this, 0))
                userAccountUtils.loginOption == "required" ->
                    startActivityForResult(loginScreenIntent(LoginRoutes.OnResultRoute)) {
                        if (it.resultCode == RESULT_OK) runLoadAddresses(this)
                    }
                trueCallerHelper?.isSupported == true -> trueCallerHelper?.requestTruecallerProfile()
                else -> getAddressWithoutUserSession()
            }
        }

        /** The terms box enables checkout (relay ShoppingCartCheckedListener). */
        @JvmStatic
        fun onCheckboxChanged(buttonView: CompoundButton, isChecked: Boolean) {
            (buttonView.context as? ShoppingCartActivity)?.binding?.btnCheckout?.checkAvailability(isChecked)
        }

        /** The empty cart's button goes shopping (relay ShoppingCartClickListener, 0). */
        @JvmStatic
        fun onNavigationMainClick(activity: ShoppingCartActivity, view: View) {
            Utils.startNewActivity(activity, Intent(activity, DashboardActivity::class.java).putExtra("from", "cartActivity"))
            activity.finish()
        }

        /** Applies the discount code entered; it is sent with the checkout (relay ShoppingCartNewsletterClickListener, 0). */
        @JvmStatic
        @JvmName("onNewsletterClick")
        fun onApplyDiscountClick(activity: ShoppingCartActivity, view: View): Unit = with(activity.binding.layoutCart) {
            val code = etDiscount.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                activity.binding.root.snack(activity.getString(R.string.cart_enter_discount))
                return@with
            }
            activity.discountCode = code
            etDiscount.isEnabled = false
            btnApplyDiscount.beGone()
            ivRemoveCode.beVisible()
            cardDiscountApplied.beVisible()
            tvDiscountMessage.text = activity.getString(R.string.cart_discount_applied, code)
        }

        /** Removes the discount code (relay ShoppingCartSearchClickListener, 0). */
        @JvmStatic
        @JvmName("onSearchNavigationClick")
        fun onRemoveDiscountClick(activity: ShoppingCartActivity, view: View): Unit = with(activity.binding.layoutCart) {
            activity.discountCode = null
            etDiscount.isEnabled = true
            etDiscount.text?.clear()
            ivRemoveCode.beGone()
            btnApplyDiscount.beVisible()
            cardDiscountApplied.beGone()
        }

        /** The cart's gift card: pick the gifts of the reached cart offers (relay ShoppingCartShopifySearchClickListener, 0). */
        @JvmStatic
        @JvmName("onAddToCartButtonClick")
        fun onClaimCartGiftClick(activity: ShoppingCartActivity, view: View): Unit = with(activity) {
            val offers = CartCheckout.copyOf(claimableCartOffers(CartCheckout.subtotal(cartProductList)))
            if (offers.isEmpty()) return@with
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
            startActivityForResult(Intent(this, AddressListActivity::class.java).putExtra("isFromCart", true)) { result ->
                val data = result.data ?: return@startActivityForResult
                if (result.resultCode != RESULT_OK) return@startActivityForResult
                (CartIntentExtras.getSelectedAddress(data) as? AddressEdge)?.node?.getMailingAddress()?.let { addAddressToCheckout(it) }
            }
        }
    }
}
