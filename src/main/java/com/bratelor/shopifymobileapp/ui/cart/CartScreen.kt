package com.bratelor.shopifymobileapp.ui.cart

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getClickableSpan
import com.bratelor.shopifymobileapp.commons.extensions.getMailingAddress
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.isVisible
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.LayoutCartBinding
import com.bratelor.shopifymobileapp.databinding.LayoutNoDataBinding
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.LogBaseResponse
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartAdapter
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.BaseOnProductGift
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.FreeGiftMotivatorDialog
import com.bratelor.shopifymobileapp.ui.wallet.transactions.WalletActivity
import com.shopify.buy3.Storefront
import okhttp3.RequestBody
import truecaller.TrueCallerHelper
import java.lang.reflect.Type

/** The views ShoppingCartActivity and CartFragment both have around their LayoutCartBinding. */
internal class CartViews(
    val root: View,
    val layoutCart: LayoutCartBinding,
    val stickyView: View,
    val cartOfferBar: View,
    val tvOfferBar: TextView,
    val layoutPlaceHolder: LayoutNoDataBinding,
    val btnCheckout: HulkButton,
    val btnStoreCredit: HulkButton,
)

/** The Gson types a host reads the lines' gifts and options with (each host has its own tokens). */
internal class CartTypes(
    val addFreeGiftsToCart: Type,
    val addToCartFreeGift: Type,
    val createFreeGiftArrayList: Type,
    val cartDetailsProperties: Type,
    val checkoutGifts: Type,
    val checkoutProperties: Type,
    val draftOrderGifts: Type,
    val draftOrderProperties: Type,
)

/**
 * What ShoppingCartActivity and the dashboard's CartFragment both do with the cart they show:
 * lines or the empty state, totals and gift offers, gifts kept in step, volume discounts, the
 * discount code, terms and in-store pickup page, and the checkout of an address (draft order,
 * Storefront cart or checkout). Each host gives its views, its Gson types, how it sends the cart to
 * the pickup page and how it opens the checkout.
 */
internal class CartScreen(
    private val host: () -> FragmentActivity,
    private val views: () -> CartViews,
    private val lines: ArrayList<CartModel>,
    private val adapter: () -> CartAdapter,
    private val viewModel: ShoppingCartViewModel,
    private val database: CartContract,
    private val currencyUtils: CurrencyUtils,
    private val preferences: SharedPreferences,
    private val types: CartTypes,
    private val sendDataToLogBase: () -> Unit,
    private val openCheckout: (url: String, checkoutId: String?, isGraphQLCheckout: Boolean, isDraftOrderCheckout: Boolean) -> Unit,
) {
    private var discountCode: String? = null
    private var cartDetails: GetCartDetailsResponse? = null

    /** The pickup page's answer: the pickup location or delivery chosen. */
    var logBaseResponse: LogBaseResponse? = null

    /**
     * Terms: shown when the store gives a terms page; its link opens the page. The in-store pickup /
     * local delivery page is shown once it loads for this store (and while [isShown]). With
     * CreditYards, a customer's store-credit button opens the wallet. The empty cart's texts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initViews(
        cartData: AppSectionData?, termsListener: CompoundButton.OnCheckedChangeListener, logBase: Any, isShown: () -> Boolean,
    ): Unit = with(views().layoutCart) {
        if (Utils.isValidUrl(cartData?.termConditionUrl)) {
            cbTerms.beVisible()
            cbTerms.text = SpannableStringBuilder(host().getString(R.string.cart_terms_prefix)).append(
                getClickableSpan(host().getString(R.string.cart_terms_link), ContextCompat.getColor(host(), R.color.colorAccent), true, false) {
                    TermsSpanClick(cartData!!, host()).invoke(cbTerms)
                })
            cbTerms.movementMethod = LinkMovementMethod.getInstance()
            cbTerms.setOnCheckedChangeListener(termsListener)
            views().btnCheckout.checkAvailability(false)
        } else {
            cbTerms.beGone()
        }
        if (AppFeatures.isCreditYardsEnabled && preferences.isLoggedIn()) views().btnStoreCredit.beVisible() else views().btnStoreCredit.beGone()
        views().btnStoreCredit.setOnClickListener { host().startActivity(Intent(host(), WalletActivity::class.java)) }
        logBaseWebView.applySettings()
        logBaseWebView.addJavascriptInterface(logBase, "LogBase")
        logBaseWebView.webViewClient = object : WebViewClient() {
            private var failed = false
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (request?.isForMainFrame == true) failed = true
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) failed = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (failed || lines.isEmpty() || !isShown()) return
                logBaseWebView.beVisible()
                sendDataToLogBase()
            }
        }
        logBaseWebView.loadUrl(AppFeatures.urlLogBase + "?shop=" + BaseApplication.DEV_URL)
        views().layoutPlaceHolder.buttonPlaceHolder.text = host().getString(R.string.lbl_continue_shopping)
        views().layoutPlaceHolder.tvPlaceholderMessage.text = host().getString(R.string.cart_empty)
    }

    // ---- Cart lines

    fun handleCartDatabase(list: List<CartModel>): Unit = with(views()) {
        lines.clear()
        lines.addAll(list)
        adapter().notifyDataSetChanged()
        if (list.isEmpty()) {
            layoutCart.root.beGone()
            stickyView.beGone()
            cartOfferBar.beGone()
            layoutPlaceHolder.root.beVisible()
            return@with
        }
        layoutPlaceHolder.root.beGone()
        layoutCart.root.beVisible()
        stickyView.beVisible()
        // Volume-discount prices are for the previous lines until the new reply comes.
        cartDetails = null
        adapter().setCartDetails(null)
        showTotals()
        addFreeGiftsToCart()
        if (list.any { !it.isFreeGift }) viewModel.getCartDetails(getCartDetailsRequestBody())
        if (layoutCart.logBaseWebView.isVisible()) sendDataToLogBase()
    }

    /** Subtotal, volume discount and payable amount of the cart. */
    private fun showTotals() {
        val subtotal = CartCheckout.subtotal(lines)
        val discount = cartDetails?.totalDiscount?.toDoubleOrNull()?.takeIf { isVolumeDiscountApplied() } ?: 0.0
        with(views().layoutCart) {
            tvTotal.text = currencyUtils.getFormattedPrice(subtotal.toString())
            tvDiscount.text = "-" + currencyUtils.getFormattedPrice(discount.toString())
            tvPayableTotal.text = currencyUtils.getFormattedPrice((subtotal - discount).toString())
        }
        showCartGiftOffers(subtotal)
    }

    /** The offer bar tells how much more unlocks a gift; a reached offer can be claimed from the gift card. */
    private fun showCartGiftOffers(subtotal: Double): Unit = with(views()) {
        val offers = CartCheckout.cartOffers()
        val next = offers.filter { subtotal < CartCheckout.threshold(it) }.minByOrNull { CartCheckout.threshold(it) }
        if (next != null) {
            cartOfferBar.beVisible()
            tvOfferBar.text = host().getString(R.string.cart_offer_progress,
                currencyUtils.getFormattedPrice((CartCheckout.threshold(next) - subtotal).toString()))
        } else {
            cartOfferBar.beGone()
        }
        val claimable = claimableCartOffers(subtotal)
        layoutCart.cardGiftDetails.visibility = if (claimable.isEmpty()) View.GONE else View.VISIBLE
        layoutCart.tvGiftDetails.text = host().getString(R.string.cart_gift_unlocked)
    }

    /** Reached cart offers the customer still has to pick gifts of. */
    fun claimableCartOffers(subtotal: Double) = CartCheckout.cartOffers().filter { offer ->
        !offer.autoAdd && subtotal >= CartCheckout.threshold(offer) &&
            lines.none { it.isFreeGift && it.freeGiftMainId == offer.id }
    }

    /**
     * Keeps the gifts in step with the cart: gifts of cart offers no longer reached are removed;
     * gifts given without asking (autoAdd) are added, for the cart total as lines of their own and
     * for a product into its line's gift list.
     */
    private fun addFreeGiftsToCart() {
        val subtotal = CartCheckout.subtotal(lines)
        val cartOffers = CartCheckout.cartOffers()
        lines.filter { line -> line.isFreeGift && line.freeGiftMainVariantId == null }.forEach { gift ->
            val offer = cartOffers.firstOrNull { it.id == gift.freeGiftMainId }
            if (offer == null || subtotal < CartCheckout.threshold(offer)) database.deleteProduct(gift)
        }
        cartOffers.filter { it.autoAdd && subtotal >= CartCheckout.threshold(it) }.forEach { offer ->
            CartCheckout.pickedGifts(offer).filter { gift -> lines.none { it.isFreeGift && CartCheckout.isSameGift(it, gift) } }
                .forEach { database.insertData(CartCheckout.giftLine(it, offer, null)) }
        }
        lines.filter { !it.isFreeGift }.forEach { line ->
            val offers = CartCheckout.productOffers(line).filter { it.autoAdd }
            val gifts = CartCheckout.giftsOf(line, types.addFreeGiftsToCart)
            if (offers.isNotEmpty() && gifts.isEmpty()) addToCartFreeGift(line, ArrayList(offers))
        }
    }

    /** Adds the gifts picked of a line's product offers to that line's gift list. */
    private fun addToCartFreeGift(line: CartModel, offers: ArrayList<FreeGiftMotivator>) {
        val gifts = createFreeGiftArrayList(line, offers)
        if (gifts.size == CartCheckout.giftsOf(line, types.addToCartFreeGift).size) return
        line.freeGift = BaseApplication.gson.toJson(gifts)
        database.updateCart(line)
    }

    /** The line's gifts with the picked gifts of the offers it does not hold yet. */
    private fun createFreeGiftArrayList(line: CartModel, offers: List<FreeGiftMotivator>): ArrayList<CartModel> {
        val gifts = CartCheckout.giftsOf(line, types.createFreeGiftArrayList)
        offers.forEach { offer ->
            CartCheckout.pickedGifts(offer).filter { gift -> gifts.none { CartCheckout.isSameGift(it, gift) } }
                .forEach { gifts.add(CartCheckout.giftLine(it, offer, line)) }
        }
        return gifts
    }

    /** The gift offers of a line's product, to pick its gifts. */
    fun onGiftCardClick(model: CartModel) {
        val offers = CartCheckout.copyOf(CartCheckout.productOffers(model))
        if (offers.isEmpty()) return
        FreeGiftMotivatorDialog.Builder(host())
            .motivatorData(BaseOnProductGift(offers, model))
            .onGiftAddToCart { addToCartFreeGift(model, it) }
            .show()
    }

    // ---- Discount code

    /** Applies the discount code entered; it is sent with the checkout. */
    fun applyDiscount(): Unit = with(views().layoutCart) {
        val code = etDiscount.text?.toString()?.trim()
        if (code.isNullOrEmpty()) {
            views().root.snack(host().getString(R.string.cart_enter_discount))
            return@with
        }
        discountCode = code
        etDiscount.isEnabled = false
        btnApplyDiscount.beGone()
        ivRemoveCode.beVisible()
        cardDiscountApplied.beVisible()
        tvDiscountMessage.text = host().getString(R.string.cart_discount_applied, code)
    }

    /** Removes the discount code. */
    fun removeDiscount(): Unit = with(views().layoutCart) {
        discountCode = null
        etDiscount.isEnabled = true
        etDiscount.text?.clear()
        ivRemoveCode.beGone()
        btnApplyDiscount.beVisible()
        cardDiscountApplied.beGone()
    }

    // ---- Volume discounts

    private fun getCartDetailsRequestBody() = CartDetailsRequestBody(
        shop = BaseApplication.DEV_URL,
        items = lines.filter { !it.isFreeGift }
            .mapTo(ArrayList()) { CartCheckout.cartDetailsItem(it, types.cartDetailsProperties) },
    )

    fun handleGetCartDetailsResponse(response: GetCartDetailsResponse?) {
        cartDetails = response
        adapter().setCartDetails(response?.items)
        showTotals()
    }

    private fun isVolumeDiscountApplied() = (cartDetails?.totalDiscount?.toDoubleOrNull() ?: 0.0) > 0.0

    // ---- Checkout

    /**
     * Checkout: terms first; a pickup location is the address; a customer picks an address
     * ([pickAddress]), a guest is sent to log in ([logIn]) when the store requires it, else enters
     * one (Truecaller first when supported, else [enterAddress]).
     */
    fun checkout(
        trueCallerHelper: TrueCallerHelper?, loginOption: () -> String?,
        pickAddress: () -> Unit, logIn: () -> Unit, enterAddress: () -> Unit,
    ): Unit = with(views()) {
        if (lines.none { !it.isFreeGift }) return@with
        val cbTerms = layoutCart.cbTerms
        if (cbTerms.isVisible() && !cbTerms.isChecked) {
            root.snack(host().getString(R.string.cart_accept_terms))
            return@with
        }
        if (!Utils.checkConnection(host())) {
            root.snack(BaseApplication.language?.noInternetConnection ?: "No internet connection")
            return@with
        }
        val pickup = logBaseResponse?.location
        when {
            pickup != null -> addAddressToCheckout(pickup.getMailingAddress())
            preferences.isLoggedIn() -> pickAddress()
            loginOption() == "required" -> logIn()
            trueCallerHelper?.isSupported == true -> trueCallerHelper.requestTruecallerProfile()
            else -> enterAddress()
        }
    }

    /** The checkout of the chosen address: a draft order when volume discounts apply, else a Storefront cart (customer) or checkout (guest). */
    fun addAddressToCheckout(address: Storefront.MailingAddressInput) {
        when {
            isVolumeDiscountApplied() -> viewModel.createADraftOrder(createDraftOrderRequestBody())
            preferences.isLoggedIn() -> viewModel.createShopifyCart(getCartMutationQuery(address))
            else -> viewModel.generateCheckoutUrl(getCheckoutMutationQuery(address))
        }
    }

    private fun checkoutAttributes(): Map<String?, Any?> = logBaseResponse?.let {
        linkedMapOf("Delivery type" to it.type, "Location" to it.location?.name, "Date" to it.date, "Time" to it.time)
            .filterValues { v -> !v.isNullOrEmpty() }
    } ?: emptyMap()

    private fun note() = views().layoutCart.etNotes.text?.toString()

    private fun getCartMutationQuery(address: Storefront.MailingAddressInput?): RequestBody = CartCheckout.cartMutation(
        lines, types.checkoutGifts, types.checkoutProperties, note(), discountCode, address, preferences.getAccessToken(), checkoutAttributes()
    ).toRequestBody()

    private fun getCheckoutMutationQuery(address: Storefront.MailingAddressInput?): RequestBody = CartCheckout.checkoutMutation(
        lines, types.checkoutGifts, types.checkoutProperties, note(), address, checkoutAttributes()
    ).toRequestBody()

    private fun String.toRequestBody(): RequestBody = GraphQlBodyFactory.buildGraphQlBody(this)

    private fun createDraftOrderRequestBody(): DraftOrderRequestBody {
        val all = lines.flatMap { listOf(it) + CartCheckout.giftsOf(it, types.draftOrderGifts) }
        return DraftOrderRequestBody(
            shop = BaseApplication.DEV_URL,
            customerId = if (preferences.isLoggedIn()) preferences.getUserId().decodeShopifyId() else null,
            email = if (preferences.isLoggedIn()) getUserEmail(preferences) else null,
            note = note()?.takeIf { it.isNotBlank() },
            lineItems = all.mapTo(ArrayList()) { CartCheckout.draftOrderLine(it, types.draftOrderProperties) },
        )
    }

    fun handleCartCheckoutResponse(data: CreateCartData?) {
        val cart = data?.cartCreate?.cart
        if (cart?.checkoutUrl == null) {
            views().root.snack(data?.cartCreate?.userErrors?.firstOrNull()?.message ?: host().getString(R.string.cart_checkout_failed))
            return
        }
        openCheckout(cart.checkoutUrl!!, cart.id, true, false)
    }

    fun handleCheckoutGenerateResponse(response: GraphQLResponseBody<out CheckOutResponseData?>?) {
        val checkout = response?.data?.checkoutCreate?.checkout
        if (checkout?.webUrl == null) {
            val message = response?.data?.checkoutCreate?.checkoutUserErrors?.firstOrNull()?.message
                ?: response?.errors?.firstOrNull()?.message
            views().root.snack(message ?: host().getString(R.string.cart_checkout_failed))
            return
        }
        openCheckout(CartCheckout.withDiscount(checkout.webUrl!!, discountCode), checkout.id, true, false)
    }

    fun handleDraftOrderResponse(response: DraftOrderResponse?) {
        val draftOrder = response?.draftOrder
        if (draftOrder?.invoiceUrl == null) {
            views().root.snack(host().getString(R.string.cart_checkout_failed))
            return
        }
        openCheckout(CartCheckout.withDiscount(draftOrder.invoiceUrl!!, discountCode), draftOrder.id, false, true)
    }
}
