/*
 * Shows a checkout page in a WebView and turns the first visit to a "/thank_you" URL into a
 * recorded purchase. onCreate clears earlier web data, reads the intent extras (which also loads
 * the URL), sets the toolbar and registers the observers. When the thank-you page is reached, the
 * cart rows are copied into saleItems, the local cart is deleted, and callDashboardAPIs asks
 * either for the draft-order status or for the GraphQL checkout-complete query. The matching
 * handler logs purchase analytics, posts the sale, an optional abandoned-cart conversion and a
 * tag-clearing request. isOrderPlaced is shared by the thank-you check and by back navigation.
 */
package com.bratelor.shopifymobileapp.ui.webView

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.toArrayList
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartConversionBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartConversionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTags
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleItem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderStatusResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckCheckoutData
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityWebViewBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.FacebookAppEventsManager
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartViewModel
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Coroutines launched with this activity as the scope run on the main dispatcher, and the cancel()
 * call in onDestroy cancels them.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>(), CoroutineScope by MainScope() {
    override val binding: ActivityWebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    private val sViewModel: ShoppingCartViewModel by viewModel()
    private val mViewModel: CheckoutViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    /**
     * First read inside the thank-you coroutine, before database.deleteAll(); the purchase
     * handlers later reuse the object returned by that first read.
     */
    private val cartProducts by lazy { database.getAllProductsFromCart() }
    /**
     * Filled once per thank-you visit and sent as the items of the sale request body.
     */
    private val saleItems by lazy { ArrayList<SaleItem>() }
    private var title: String? = null
    private var isAbandonedCart = false
    private var webUrl: String? = null
    /**
     * Set on the first thank-you URL so that later history updates, such as reloads, do not copy
     * the cart twice; it also changes what back does.
     */
    private var isOrderPlaced = false
    private var isDraftOrderCheckout = false
    /**
     * When no checkoutID extra is given, callDashboardAPIs returns at once and no status check is
     * made.
     */
    private var checkoutID: String? = null
    private var isGraphQLCheckout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearWebViewData()
        getIntentData()
        setToolbar()
        listenToViewModel()
    }

    /**
     * Runs in a new Dispatchers.IO scope that is separate from the activity's scope, so the
     * cancel() in onDestroy does not stop it.
     */
    private fun callAbandonedCartConversionAPI(price: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            val body = getAbandonedCartConversionBody(price)
            sViewModel.callAbandonedCartConversionApi(body)
        }
    }

    /**
     * Only starts the request; the result reaches handleDraftOrderStatusResponse or
     * handleCheckCheckoutResponse through the observers, and those handlers or the error observers
     * hide the loader.
     */
    internal fun callDashboardAPIs() {
        if (checkoutID == null) return
        mLoader.show()
     if (isDraftOrderCheckout) {
            sViewModel.getStatusOfAnOrder(checkoutID)
        } else {
         // checkoutID was checked for null above; the GraphQL body wraps the checkout-complete
         // query for that id.
         val body = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.checkCheckoutComplete(checkoutID!!))
         mViewModel.checkCheckoutComplete(body)
        }
    }

    /**
     * With no connection, nothing is sent and no retry is made.
     */
    private fun callRemoveAbandonedCartProductAPI() {
        if (Utils.checkConnection(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                val appEmblem = preferences.getAppEmblem()
                // The getter builds a fresh body on each access.
                val body = this@WebViewActivity.removeAbandonedCartBody
                mViewModel.sendAbandonedCartTags(appEmblem, body)
            }
        }
    }

    private fun callSaleProductApi(body: SaleRequestBody) {
            CoroutineScope(Dispatchers.IO).launch {sViewModel.callSaleProductApi(body) }

    }

    /**
     * Applies the shared WebView settings and loads the URL; a GraphQL checkout also sends the
     * stored customer access token as a request header.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setData(url: String) {
        Timber.v("OKHTTP ===> $url")
        binding.apply {
            mWebView.apply {
                this.applySettings()
                when {
                    isGraphQLCheckout -> {
                        val additionalHeaders = HashMap<String, String>()
                        additionalHeaders["X-Shopify-Customer-Access-Token"] = preferences.getAccessToken()
                        loadUrl(url, additionalHeaders)
                    }
                    else -> loadUrl(url)
                }

                // Both a finished load and a load error hide the progress bar, so the spinner
                // never stays after either outcome.
                webViewClient = object : WebViewClient() {
                    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                        // Reaching the thank-you page means the order was placed
                        if (url != null && url.contains("/thank_you") && !isOrderPlaced) {
                            // The flag is set before the coroutine starts, so a second matching
                            // URL that arrives before the copy finishes is still ignored.
                            isOrderPlaced = true
                            // Each cart row becomes a SaleItem with decoded Shopify product and
                            // variant ids; the copy must happen before deleteAll, which empties
                            // the cart.
                            this@WebViewActivity.launch {
                                cartProducts.forEach {
                                    val item = SaleItem()
                                    item.title = it.productTitle
                                    item.productId = it.productId?.decodeShopifyId()
                                    item.variantId = it.proVariantId.decodeShopifyId()
                                    item.price = it.productPrice
                                    saleItems.add(item)
                                }
                                database.deleteAll()
                                callDashboardAPIs()
                            }
                        }
                        super.doUpdateVisitedHistory(view, url, isReload)
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        linearLayoutProgressBar.beGone()
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        linearLayoutProgressBar.beGone()
                    }
                }
            }
        }
    }

    /**
     * Runs before any URL is loaded, so the checkout starts without earlier cookies, storage,
     * cache, form data or history; flush writes the cookie removal to storage.
     */
    private fun clearWebViewData() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.mWebView.clearCache(true)
        binding.mWebView.clearFormData()
        binding.mWebView.clearHistory()
        binding.mWebView.clearSslPreferences()
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
    }

    /**
     * The total is passed through as given and may be null.
     */
    private fun getAbandonedCartConversionBody(price: String?): AbandonedCartConversionBody {
        val body = AbandonedCartConversionBody()
        body.shop = BaseApplication.DEV_URL
        body.deviceId = BaseApplication.getDeviceId()
        val data = AbandonedCartConversionData()
        data.total = price
        body.data = data
        return body
    }

    /**
     * setData runs before checkoutID and the draft flag are read, which is only possible because
     * those two are first used after the thank-you page loads. With no extras, nothing is loaded
     * and checkoutID stays null.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            title = intent.getStringExtra("title")
            isAbandonedCart = intent.getBooleanExtra("abandonedCart", false)
            isGraphQLCheckout = intent.getBooleanExtra("isGraphQLCheckout", false)
            webUrl = intent.getStringExtra("webUrl")
            webUrl?.let { setData(it) }
            checkoutID = intent.getStringExtra("checkoutID")
            isDraftOrderCheckout = intent.getBooleanExtra(IS_DRAFT_ORDER_CHECKOUT, false)
        }
    }

    /**
     * All product tags are sent as empty strings; the user id is added only when logged in, and
     * becomes "" when decoding returns null.
     */
    private val removeAbandonedCartBody: AbandonedCartTagsRequestBody
        get() {
            val tags = AbandonedCartTags()
            tags.cartImage = ""
            tags.productName = ""
            tags.productId = ""
            tags.timeStamp = ""
            if (preferences.isLoggedIn()) tags.userId = preferences.getUserId().decodeShopifyId()
                    ?: ""
            val body = AbandonedCartTagsRequestBody()
            body.deviceId = BaseApplication.getDeviceId()
            body.tags = tags
            return body
        }

    /**
     * Uses the saleItems collected on the thank-you page together with the order id and total
     * given by the caller.
     */
    private fun getSaleRequestBody(orderId: String?, total: String?): SaleRequestBody {
        val data = SaleData()
        data.items = saleItems
        data.orderId = orderId
        data.total = total
        val body = SaleRequestBody()
        body.shop = BaseApplication.DEV_URL
        body.deviceId = BaseApplication.getDeviceId()
        body.data = data
        return body
    }

    /**
     * A response with no order only hides the loader; an order means the checkout completed.
     */
    internal fun handleCheckCheckoutResponse(data: CheckCheckoutData?) {
        if (data != null && data.node?.order != null) {
            data.node!!.order?.apply {
                FacebookAppEventsManager.logPurchasedEvent(cartProducts.size, totalPrice?.amount?.toDoubleOrNull() ?: 0.0)
                GoogleAnalyticsManager.logAnalyticsPurchaseEvent(
                    firebaseAnalytics,
                    cartProducts.toArrayList(),
                    totalPrice?.amount?.toDouble() ?: 0.0,
                    totalShippingPrice?.amount?.toDouble() ?: 0.0,
                    totalTax?.amount?.toDouble() ?: 0.0
                )
                // The order id is the last path segment of the order's id, without its query part
                callSaleProductApi(getSaleRequestBody(id?.split("/")?.last()?.split("?")?.first(), totalPrice?.amount))
                if (isAbandonedCart) callAbandonedCartConversionAPI(totalPrice?.amount)
                callRemoveAbandonedCartProductAPI()
                // The cart was already cleared on the thank-you page; this clears it again once
                // the order is confirmed.
                this@WebViewActivity.launch { database.deleteAll() }
            }
        }
        mLoader.hide()
    }

    /**
     * Only the status "completed" counts as a purchase; any other status, or a null response, just
     * hides the loader.
     */
    internal fun handleDraftOrderStatusResponse(response: DraftOrderStatusResponse?) {
        if (response != null && response.draftOrder?.status == "completed") {
            response.draftOrder?.apply {
                FacebookAppEventsManager.logPurchasedEvent(cartProducts.size, totalPrice?.toDoubleOrNull() ?: 0.0)
                GoogleAnalyticsManager.logAnalyticsPurchaseEvent(
                    firebaseAnalytics,
                    cartProducts.toArrayList(),
                    totalPrice?.toDouble() ?: 0.0,
                    shippingLine?.price?.toDouble() ?: 0.0,
                    tax?.toDouble() ?: 0.0
                )
                // The draft order's own orderId and totalPrice are used directly, with no parsing.
                callSaleProductApi(getSaleRequestBody(orderId, totalPrice))
                if (isAbandonedCart) callAbandonedCartConversionAPI(totalPrice)
                callRemoveAbandonedCartProductAPI()
                this@WebViewActivity.launch { database.deleteAll() }
            }
        }
        mLoader.hide()
    }

    /**
     * Errors from either view model hide the loader so it never stays up after a failed status
     * check; successful responses go to the two handlers.
     */
    private fun listenToViewModel() {
        observe(mViewModel.errorResponse) { mLoader.hide() }
        observe(sViewModel.errorResponse) { mLoader.hide() }
        observe(mViewModel.checkCheckoutResponse, ::handleCheckCheckoutResponse)
        observe(sViewModel.orderStatusResponse, ::handleDraftOrderStatusResponse)
    }

    /**
     * Called after getIntentData so that the title from the intent is already set; a missing title
     * shows as empty.
     */
    private fun setToolbar() {
        binding.apply {
            appbar.apply {
                setupToolbar(this)
                textViewToolBarTitle.beVisible()
                imageViewToolbar.beGone()
                textViewToolBarTitle.text = title ?: ""
            }
        }
    }

    /**
     * After an order, back starts the dashboard with a "from" extra and finishes this task's
     * activities; super.onBackPressed still runs afterwards.
     */
    override fun onBackPressed() {
        if (isOrderPlaced) {
            startActivity(Intent(this@WebViewActivity, DashboardActivity::class.java).putExtra("from", "Thank you page"))
            finishAffinity()
        }
        super.onBackPressed()
    }

    /**
     * The screen name is sent only when the Google Analytics feature is on.
     */
    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.webView)
    }

    /**
     * The WebView is destroyed and pending main-scope coroutines, such as the thank-you cart copy,
     * are cancelled before the base class is torn down.
     */
    override fun onDestroy() {
        binding.mWebView.destroy()
        cancel()
        super.onDestroy()
    }

    /**
     * The WebView is paused before the activity and resumed after it, so it is never active while
     * the activity is paused.
     */
    override fun onPause() {
        binding.mWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.onResume()
    }

    companion object {
        /**
         * Intent extra key for the draft-order flag read in getIntentData; the other extras use
         * literal keys.
         */
        const val IS_DRAFT_ORDER_CHECKOUT = "isDraftOrderCheckout"
    }
}
