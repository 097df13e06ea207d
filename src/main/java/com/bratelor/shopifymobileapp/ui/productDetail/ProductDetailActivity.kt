/*
 * Builds the product screen from one Storefront product query and keeps its parts in step.
 * onCreate sets up the views and click relays and registers LiveData observers on both view
 * models. It then requests the product and adds the custom-sections fragment, and most responses
 * come back through those observers. handleProductDetails stores the product in productData and
 * feeds it to the picture slider, variant picker, description, add-on blocks, review app, related
 * products and wishlist status. Many actions return early until productData is set. The chosen
 * variant, quantity and product-options choice are kept in fields and read when the cart button is
 * pressed.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.convertToCartModel
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.dp
import com.bratelor.shopifymobileapp.commons.extensions.getColorRes
import com.bratelor.shopifymobileapp.commons.extensions.getLastComponent
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishListGuest
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductStatus
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.kiwi.KiwiSizingResponse
import com.bratelor.shopifymobileapp.data.models.reviews.HulkReviewState
import com.bratelor.shopifymobileapp.data.models.reviews.JudgeMeState
import com.bratelor.shopifymobileapp.data.models.reviews.ReviewAppState
import com.bratelor.shopifymobileapp.data.models.reviews.StampedIOState
import com.bratelor.shopifymobileapp.data.models.reviews.YotPoState
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoCreateReviewRequestBody
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReviewForProductModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.MetaFieldsResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyImageEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityProductDetailBinding
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.repository.models.requestBody.JudgeMeCreateReviewRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestions
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestionsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsReviewsSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCustomField
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCustomFieldValue
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviews
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeProductIdResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.UpSellCrossSellProducts
import com.bratelor.shopifymobileapp.repository.models.responseModel.VolumeDiscountInfo
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.account.AccountClickDispatcher
import com.bratelor.shopifymobileapp.ui.account.AccountProductClickListener
import com.bratelor.shopifymobileapp.ui.bodyHtmlDescription.BodyHtmlDescriptionActivity
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.FrequencyClickListener
import com.bratelor.shopifymobileapp.ui.commons.MultiTargetClickListener
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.commons.QuickViewCartClickListener
import com.bratelor.shopifymobileapp.ui.commons.UtilLiveData
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageMenuClickListener
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType
import com.bratelor.shopifymobileapp.ui.customSections.SectionScrollListener
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductImageSliderAdapter
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartOrProductClickRelay
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartOrProductClickRelay2
import com.bratelor.shopifymobileapp.ui.filter.FilterHeaderOrProductClickRelay
import com.bratelor.shopifymobileapp.ui.filter.FilterOrProductClickRelay
import com.bratelor.shopifymobileapp.ui.filter.FilterOrProductClickRelay2
import com.bratelor.shopifymobileapp.ui.filter.boost.BoostValueOrProductClickRelay
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.HulkReviewsCustomBlocksAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.MoreProductAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ProductImageAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ProductMediaRecyclerAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.SliderImages
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.VolumeDiscountAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.HulkQuestionDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.ProductCrossSellUpsellDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.ProductDetailsHtmlDataDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockMasterSubscriptionDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockRocketSubscriptionDialog
import com.bratelor.shopifymobileapp.ui.productList.others.OtherProductsListActivity
import com.bratelor.shopifymobileapp.ui.reviews.ViewAllReviewActivity
import com.bratelor.shopifymobileapp.ui.reviews.WriteAReviewDialog
import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetReviewsAdapter
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SelectWishListDialog
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The product screen, opened with the String extra "ProductKey" (the product's Storefront id):
 * pictures, title, price, the variant picker, quantity and add to cart (or a restock alert when
 * the variant is sold out), the description, the store's add-on blocks (product options page,
 * volume discounts, size chart, metafields), the reviews of the store's review app, other
 * products of its collection and the product page's custom sections.
 */
class ProductDetailActivity : BaseActivity<ActivityProductDetailBinding>(), CustomSectionsFragment.SectionsScrollListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread. That holds here because every access is in a lifecycle callback, an observer or a
     * block posted with runOnUiThread.
     */
    override val binding: ActivityProductDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductDetailBinding.inflate(layoutInflater)
    }

    /**
     * Public so the handler objects built on this activity in initializeProductObservers can reach
     * it. Responses from its requests come back through the LiveData fields observed there.
     */
    val mViewModel: ProductDetailsViewModel by viewModel()
    private val wishListViewModel: WishListViewModel by viewModel()
    /**
     * Read once when the activity is constructed. Wherever this is null, or a label in it is null,
     * the code falls back to the app's string resources.
     */
    var mLanguage: AppLanguage? = BaseApplication.language

    private val preferences: SharedPreferences by inject()
    private val photoLoader: PhotoLoader by inject()
    private val gson: Gson by inject()
    private val utilLiveData: UtilLiveData by inject()
    private val recentlyViewedDatabase: RecentlyViewedProductsContract by inject()
    /**
     * A snapshot of the product page settings, taken at construction. When it is null, the slider
     * uses the snapping list, has no dots and uses fallback dot colours, and variant changes never
     * switch the picture.
     */
    private val pageSettings = BaseApplication.productPage?.data

    /**
     * Read from the intent in onCreate and used only to build the product query in
     * loadProductDetails. A null key still sends the query.
     */
    private var productKey: String? = null
    /**
     * Set only when a product response has a node. Until then share, wishlist, restock, reviews
     * and the description actions return without doing anything.
     */
    private var productData: ShopifyProductNode? = null
    /**
     * Set by onVariantChanged, and also to null when no variant matches the chosen options. A null
     * value makes addToCart return silently.
     */
    private var selectedVariant: ShopifyVariantNode? = null
    /**
     * Never drops below 1 because changeQuantity refuses such steps. It has no upper bound and is
     * passed unchanged to convertToCartModel.
     */
    private var quantity = 1
    private var sectionsFragment: CustomSectionsFragment? = null
    /**
     * Becomes true only when the sections fragment calls initScrollAwareSection. Only then does
     * onScrollChanged forward scroll events to the fragment.
     */
    private var hasScrollAwareSections = false
    /**
     * Starts true to match the description WebView, which begins visible. onSelectActionClick
     * flips it together with the arrow rotation.
     */
    private var descriptionExpanded = true
    /**
     * Created only when the product has more than one picture. The null-safe calls in showImage
     * and the page listener cover the single-picture case.
     */
    private var thumbnailAdapter: ProductImageAdapter? = null
    /**
     * Filled only in pager mode with "dots" pagination and at least two pictures. In every other
     * case it is empty, so selectDot does nothing.
     */
    private val sliderDots = ArrayList<SliderImages>()
    private var quickViewDialog: ProductQuickViewDialog? = null

    /** Reviews and questions of the store's own review app (every page), shared with "View all". */
    private val hulkReviews = ArrayList<HulkReviews>()
    /**
     * Every page of the product's questions, kept only to hand to the view-all screen. Page 1
     * clears it and later pages are appended.
     */
    private val hulkQuestions = ArrayList<HulkAppsQuestions>()
    /**
     * The extra review form fields, passed to WriteAReviewDialog. It stays empty until the
     * custom-fields response arrives or when that response has no data.
     */
    private var hulkCustomFields = ArrayList<HulkReviewCustomField>()
    /**
     * Taken from the latest review page response, and 0.0 when that response has no average. It is
     * shown here and sent to view-all as a Float.
     */
    private var hulkAverageRating = 0.0
    /**
     * The total from the response's meta when present, otherwise the number of reviews collected
     * so far. For example, 10 reviews with only 3 shown still reads 10.
     */
    private var hulkReviewCount = 0
    /**
     * Remembers which review a helpful vote was sent for, because the vote response carries only
     * the new helpful data. onReviewHelpful clears it after applying that data.
     */
    private var pendingHelpfulReviewId: String? = null
    /**
     * Set when view-all is opened from here, so the shared write-review/ask-question click in
     * utilLiveData is acted on only after this screen opened that screen.
     */
    private var viewAllOpened = false

    /**
     * Filled from the CROSS_SELL_KEY metafield. When it is non-empty, addToCart registers the
     * cross-sell popup with the cart manager.
     */
    private var crossSellProducts = ArrayList<UpSellCrossSellProducts>()
    /**
     * Kept so sizeChartHtml can render it when the size link is tapped. The link is hidden while
     * the response has no charts.
     */
    private var sizeChart: KiwiSizingResponse? = null
    /**
     * The heart state. toggleWishList reads it to choose between add and remove, and only
     * setWishListed changes it.
     */
    private var isWishListed = false

    /** What the product-options page chose: properties (JSON map) and their price. */
    private var optionProperties: String? = null
    /**
     * The price string sent by the options page, or null when missing or not a JSON primitive.
     * addToCart copies it into the cart model with the properties.
     */
    private var optionPropertiesPrice: String? = null

    /**
     * Observers are registered before the first product request is sent. The plus and write-review
     * buttons are bound again inside observers once their data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the base setup has already finished the activity, nothing else is built.
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        setupToolbar(binding.appbarMain)
        // The cast throws if the extracted value is neither a String nor null.
        productKey = ProductKeyExtractor.readProductKey(intent) as String?
        initViews()
        setBtnsClickListener()
        initializeProductObservers()
        loadProductDetails()
        loadCustomSections()
    }

    /**
     * Sends the screen name only when analytics is turned on in the app features.
     */
    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.productDetail)
    }

    private fun initViews() {
        // ORs in the strike-through flag, so any paint flags already set on the old price are
        // kept.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.btnAddToCart.text = mLanguage?.addToCartButton ?: getString(R.string.lbl_add_to_cart)
        // Left blank until setupProductData writes the product title into the product bar.
        binding.appbar.textViewToolBarTitle.text = ""
        if (AppFeatures.isWishListEnabled) binding.ivWishList.beVisible() else binding.ivWishList.beGone()
        binding.rvRelatedProducts.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvProductFilmImage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvReviews.layoutManager = LinearLayoutManager(this)
        binding.rvExtraBlocks.layoutManager = LinearLayoutManager(this)
        binding.rvVolumeDiscount.layoutManager = LinearLayoutManager(this)
        // These blocks stay hidden until their data arrives: showReviews reveals the reviews block
        // and handleRelatedProducts reveals the more-products header.
        binding.webviewDescription.applySettings()
        binding.layoutReviews.beGone()
        binding.layoutMoreProductsHeader.beGone()
        binding.tvLabelLeft.beGone()
        // The options WebView is configured once here, but it loads its page only in loadAddOns
        // after the product arrives.
        if (AppFeatures.isProductOptionsEnabled) initProductOptionsPage()
    }

    /** The product-options page: styled once loaded; it posts the chosen options as JSON. */
    @SuppressLint("JavascriptInterface")
    private fun initProductOptionsPage() {
        // The style is applied after every finished page load, in lifecycleScope, so the work is
        // cancelled if the activity is destroyed.
        binding.poWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                lifecycleScope.launch { applyProductOptionsPageStyle(view) }
            }
        }
        mViewModel.setProductOptionWebViewStyle(binding.poWebView)
        // The page reaches this object as the JavaScript global productOptionsHandler and calls
        // its postMessage with the chosen options.
        binding.poWebView.addJavascriptInterface(ProductOptionsHandler(), "productOptionsHandler")
    }

    /** Receives `{"properties": {name: value}, "price": "2.50"}` from the product-options page. */
    inner class ProductOptionsHandler {
        @JavascriptInterface
        fun postMessage(message: String) {
            // WebView calls JavaScript interface methods on its own background thread. Hopping to
            // the main thread keeps the option fields written on the same thread that addToCart
            // reads them from.
            runOnUiThread { onProductOptionsChanged(message) }
        }
    }

    /**
     * Invalid JSON, or a message that parses to null, returns early and keeps the previous choice.
     * For example, {"properties":{"Engraving":"AB"},"price":"2.50"} gives optionProperties
     * {"Engraving":"AB"} and price "2.50". An empty or missing properties object sets
     * optionProperties to null.
     */
    internal fun onProductOptionsChanged(message: String) {
        val json = runCatching { gson.fromJson(message, com.google.gson.JsonObject::class.java) }.getOrNull() ?: return
        val properties = json.getAsJsonObject("properties")
        optionProperties = if (properties == null || properties.size() == 0) null else properties.toString()
        optionPropertiesPrice = json.get("price")?.takeIf { it.isJsonPrimitive }?.asString
    }

    /**
     * Each view gets a relay built with this activity and a number. The matching actions live in
     * the companion object. The plus button and write-review link are bound again inside
     * observers, and the plus button only works after the first product response.
     */
    private fun setBtnsClickListener() {
        binding.linearNumberStepper.btnMinus.setOnClickListener(FrequencyClickListener(this, 2))
        binding.btnAddToCart.setOnClickListener(CartOrProductClickRelay(this, 1))
        binding.btnRestock.setOnClickListener(CartOrProductClickRelay2(this, 1))
        binding.ivShare.setOnClickListener(FilterOrProductClickRelay(this, 1))
        binding.ivWishList.setOnClickListener(WishListActionClickListener(this, 0))
        binding.descriptionHeader.setOnClickListener(FilterHeaderOrProductClickRelay(this, 1))
        binding.ivArrow.setOnClickListener(ProductDetailSelectClickListener(this, 0))
        binding.ivSizeLink.setOnClickListener(BoostValueOrProductClickRelay(this, 1))
        binding.tvViewAllReviews.setOnClickListener(FilterOrProductClickRelay2(this, 1))
        binding.tvViewAllProducts.setOnClickListener(AccountProductClickListener(this, 1))
        binding.constraintRating.setOnClickListener(ProductDetailClickListener(this, 0))
        binding.layoutPlaceHolder.buttonPlaceHolder.setOnClickListener(ProductDetailReorderClickListener(this, 0))
        binding.appbar.imageLeftMenu.setOnClickListener(AccountClickDispatcher(this, 2))
    }

    private fun initializeProductObservers() {
        // The scroll listener swaps the two app bars and notifies scroll-aware sections, as
        // described in onScrollChanged.
        binding.scrollView.setOnScrollChangeListener(SectionScrollListener(this, 1))
        // Every product response, including one after "Try again", rebuilds the whole page and
        // then binds the plus button.
        observe(mViewModel.productResponse) { edge ->
            handleProductDetails(edge)
            binding.linearNumberStepper.btnAdd.setOnClickListener(QuickViewCartClickListener(this, 2))
        }
        observe(mViewModel.errorResponse) { showSnack(it.message) }
        observe(mViewModel._relatedProducts) { handleRelatedProducts(it) }
        // The metafield, volume-discount and review-app responses go to handler objects built on
        // this activity, not to inline lambdas.
        observe(mViewModel._metaFieldsResponse, ProductMetaFieldsHandler(this))
        observe(mViewModel._volumeDiscountInfo, VolumeDiscountInfoHandler(this))
        observe(mViewModel._sizeChartResponse) { handleSizeChart(it) }
        // Reviews of the store's review app.
        observe(mViewModel._hulkReviewsResponse, HulkAppsReviewsHandler(this))
        observe(mViewModel._hulkQuestionsResponse, HulkAppsQuestionsResponseHandler(this))
        // After the custom fields are stored, the write-review link is bound again so the dialog
        // opens with them.
        observe(mViewModel._hulkReviewsCustomFieldsResponse) { response ->
            HulkAppsReviewsCustomFieldsHandler(this).invoke(response)
            binding.tvWriteReview.setOnClickListener(MultiTargetClickListener(this, 2))
        }
        observe(mViewModel._hulkQuestionResponse, CreateHulkQuestionResponseHandler(this))
        // A created review and the generic reviews message both go through onReviewSubmitted,
        // which shows the message and reloads the review list.
        observe(mViewModel._createHulkReviewsResponse) { it?.let { response -> onReviewSubmitted(response.message) } }
        observe(mViewModel.mHulkReviewHelpfulResponse) { it?.let { response -> onReviewHelpful(response.data) } }
        observe(mViewModel._judgeMeIdResponse, JudgeMeIdResponseHandler(this))
        observe(mViewModel._judgeMeReviewsResponse, JudgeMeReviewsHandler(this))
        observe(mViewModel._yotPoReviewsResponse, YotPoReviewsHandler(this))
        observe(mViewModel._stampedIOReviewsResponse, StampedIoReviewsHandler(this))
        observe(mViewModel.reviewsResponse) { message -> message?.let { onReviewSubmitted(it) } }
        // "Write a review" / "Ask a question" chosen on the view-all screen opened from here.
        observe(utilLiveData.buttonWriteAReviewClick) { isReview ->
            if (isReview == null || !viewAllOpened) return@observe Unit
            utilLiveData.buttonWriteAReviewClick.value = null
            if (isReview) openWriteReview() else openAskQuestion()
        }
        // Restock alerts.
        observe(mViewModel._restockNotifyMeResponse) { it?.let { response -> showSnack(response.message) } }
        observe(mViewModel._restockRocketResponse) { showSnack(it) }
        // Wishlist heart.
        observe(wishListViewModel.wishListProductsStatusResponse) { status ->
            setWishListed(status?.any { it.productId.decodeShopifyId() == productData?.id.decodeShopifyId() && it.inWishList } == true)
        }
        // Guests get their whole wishlist back, so the heart fills when any entry's decoded
        // product id equals this product's.
        observe(wishListViewModel.allWishListProductsGuestResponse) { products ->
            setWishListed(products?.data?.any { it.productId.decodeShopifyId() == productData?.id.decodeShopifyId() } == true)
        }
        // The heart changes only when an add or delete response arrives, not when the button is
        // tapped.
        observe(wishListViewModel.addToWishListResponse) { if (it != null) setWishListed(true) }
        observe(wishListViewModel.deleteFromWishListResponse) { if (it != null) setWishListed(false) }
        binding.tvWriteReview.setOnClickListener(MultiTargetClickListener(this, 2))
    }

    /**
     * Also used by the "Try again" button. Without a connection it shows the no-internet layout
     * and sends no request. Otherwise it hides both overlays and shows the skeleton until
     * handleProductDetails runs.
     */
    private fun loadProductDetails() {
        if (!Utils.checkConnection(this)) {
            binding.layoutNoInternet.root.beVisible()
            binding.layoutNoInternet.tvMessage.text = mLanguage?.noInternetConnection
            return
        }
        binding.layoutNoInternet.root.beGone()
        binding.layoutPlaceHolder.root.beGone()
        binding.skeletonLayout.showSkeleton()
        mViewModel.getProductDetails(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(productKey)))
    }

    /**
     * The listener is set on the fragment before the transaction, so the fragment can call
     * initScrollAwareSection back on this activity.
     */
    private fun loadCustomSections() {
        val fragment = CustomSectionsFragment.newInstance(PageType.ProductPage)
        fragment.setListener(this)
        sectionsFragment = fragment
        supportFragmentManager.beginTransaction().replace(binding.customSectionsContainer.id, fragment).commit()
    }

    /**
     * Called by the sections fragment when the page has sections that react to scrolling.
     */
    override fun initScrollAwareSection() {
        hasScrollAwareSections = true
    }

    // ---- The product

    private fun handleProductDetails(edge: ShopifyProductEdge?) {
        // The skeleton is replaced in both outcomes, including when the product is not found.
        binding.skeletonLayout.showOriginal()
        val product = edge?.node
        // A null node shows the not-found placeholder, whose button retries through
        // loadProductDetails. stickyView is hidden and nothing else is loaded.
        if (product == null) {
            binding.layoutPlaceHolder.root.beVisible()
            binding.layoutPlaceHolder.tvPlaceholderMessage.text = getString(R.string.product_not_found)
            binding.stickyView.beGone()
            return
        }
        // Stored before the setup calls because setupDescription and showVariantImage read
        // productData rather than the parameter.
        productData = product
        binding.stickyView.beVisible()
        setupProductData(product)
        initImagesSlider(product.images?.edges ?: ArrayList())
        // The variant picker reports the matching edge, or null, on every option change.
        // onVariantChanged turns that into price, stock and button state.
        binding.layoutProductVariant.initVariantUI(product) { edge -> onVariantChanged(edge?.node) }
        // The original description is shown first. A successful translation replaces it, falling
        // back to the original when the result has no QUERY_TRANSLATION_KEY entry. A failure shows
        // the original again through setupDescription.
        setupDescription()
        if (AppFeatures.isGoogleTranslateEnable() && !product.descriptionHtml.isNullOrBlank()) {
            mViewModel.doGoogleTranslate(
                query = product.descriptionHtml,
                onSuccess = { loadDescription(it["QUERY_TRANSLATION_KEY"] ?: product.descriptionHtml) },
                onFailure = SetupDescriptionFunction(this)::invoke
            )
        }
        // These requests run again on every product response: recently viewed, the seen call,
        // add-ons, reviews, products of the first collection and wishlist status.
        addToRecentlyViewed(product)
        mViewModel.callProductSeenApi(product.id)
        loadAddOns(product)
        loadReviews(product)
        // Related products come only from the product's first collection, and the current product
        // id is passed along with it. A product with no collection gets no request, so the block
        // stays hidden.
        product.collections?.edges?.firstOrNull()?.node?.id?.let { mViewModel.getRelatedProducts(it, product.id) }
        loadWishListStatus(product)
    }

    private fun setupProductData(product: ShopifyProductNode) {
        binding.tvProductTitle.text = product.title
        binding.appbar.textViewToolBarTitle.text = product.title
        // The vendor line is shown only when the collection settings allow it and the vendor is
        // not blank.
        if (BaseApplication.collectionSettings.showVendor && !product.vendor.isNullOrBlank()) {
            binding.tvVendorName.beVisible()
            binding.tvVendorName.text = product.vendor
        } else binding.tvVendorName.beGone()
    }

    /** Shows the price, SKU, stock state and picture of the chosen variant; null means none matches. */
    private fun onVariantChanged(variant: ShopifyVariantNode?) {
        // Stored before the null check so that addToCart also stops when no variant matches.
        selectedVariant = variant
        if (variant == null) {
            binding.btnAddToCart.text = mLanguage?.unavailableButton ?: getString(R.string.product_unavailable)
            binding.btnAddToCart.checkAvailability(false)
            binding.btnRestock.beGone()
            return
        }
        // Prices stay strings until formatting. The compare-at price is checked with
        // isValidComparePrice against the price parsed to a Float.
        val price = variant.price?.amount
        binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(price)
        val compareAtPrice = variant.compareAtPrice?.amount
        if (compareAtPrice.isValidComparePrice(price?.toFloatOrNull())) {
            // When the compare-at price is valid but showComparePrice is off, the old price is
            // hidden while the sale label still shows.
            if (BaseApplication.collectionSettings.showComparePrice) {
                binding.tvOldPrice.beVisible()
                binding.tvOldPrice.text = currencyUtils.getFormattedPrice(compareAtPrice)
            } else binding.tvOldPrice.beGone()
            binding.labelOnSale.beVisible()
            // setSaleText receives both amounts as doubles, and a missing amount becomes 0.0.
            binding.labelOnSale.setSaleText(compareAtPrice?.toDouble() ?: 0.0, price?.toDouble() ?: 0.0)
        } else {
            binding.tvOldPrice.beGone()
            binding.labelOnSale.beGone()
        }
        if (variant.sku.isNullOrBlank()) binding.tvSku.beGone() else {
            binding.tvSku.beVisible()
            binding.tvSku.text = getString(R.string.product_sku, variant.sku)
        }
        // A sold-out variant keeps the cart button disabled with the sold-out text. The restock
        // button appears only if one of the two restock integrations is enabled.
        if (variant.isAvailableForSale) {
            binding.btnAddToCart.text = mLanguage?.addToCartButton ?: getString(R.string.lbl_add_to_cart)
            binding.btnAddToCart.checkAvailability(true)
            binding.btnRestock.beGone()
        } else {
            binding.btnAddToCart.text = mLanguage?.soldOut ?: getString(R.string.product_sold_out)
            binding.btnAddToCart.checkAvailability(false)
            if (AppFeatures.isRestockMasterEnabled || AppFeatures.isRestockRocketEnabled) binding.btnRestock.beVisible()
            else binding.btnRestock.beGone()
        }
        // The picture switches only when the page settings ask for it and the variant has its own
        // image.
        if (pageSettings?.changeImageOnVariantChange == true) variant.image?.originalSrc?.let { showVariantImage(it) }
    }

    /** The slider page (and thumbnail) of the picture whose file name matches [variantImage]. */
    private fun showVariantImage(variantImage: String) {
        // Compares getLastComponent of each picture URL with that of the variant image rather than
        // whole URLs. No match (index -1) leaves the slider where it is.
        val images = productData?.images?.edges ?: return
        val index = images.indexOfFirst { it.node?.originalSrc?.getLastComponent() == variantImage.getLastComponent() }
        if (index >= 0) showImage(index)
    }

    /**
     * A pager with an adapter means pager mode, so its page is set. Otherwise the snapping list is
     * scrolled. Thumbnails and dots are then updated to the same index.
     */
    private fun showImage(index: Int) {
        if (binding.productSliderPager.adapter != null) binding.productSliderPager.currentItem = index
        else binding.rvProductSlider.scrollToPosition(index)
        thumbnailAdapter?.selectItem(index)
        selectDot(index)
    }

    /**
     * The pictures: the pager with dots when the product page sets "pager", else a snapping list;
     * a strip of thumbnails under it when there is more than one.
     */
    private fun initImagesSlider(images: ArrayList<ShopifyImageEdge>) {
        // In pager mode the page-change listener keeps the thumbnails and dots in step with
        // swipes. Dots are built only when paginationView is exactly "dots".
        if (pageSettings?.pager == true) {
            binding.rvProductSlider.beGone()
            binding.productSliderPager.beVisible()
            binding.productSliderPager.adapter = ProductImageSliderAdapter(this, images, pageSettings.imageViewType)
            binding.productSliderPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    thumbnailAdapter?.selectItem(position)
                    selectDot(position)
                }
            })
            if (pageSettings.paginationView == "dots") addSliderDots(images.size)
        } else {
            // The pager keeps its square size for the list drawn over it.
            binding.productSliderPager.visibility = View.INVISIBLE
            binding.rvProductSlider.beVisible()
            binding.rvProductSlider.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.rvProductSlider.adapter = ProductMediaRecyclerAdapter(images, pageSettings?.imageViewType)
            // attachToRecyclerView throws if the list already has a fling listener. Checking
            // onFlingListener first keeps a second product response from crashing here.
            if (binding.rvProductSlider.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(binding.rvProductSlider)
        }
        // Tapping a thumbnail calls showImage with its index, which moves the slider and the dots
        // as well.
        if (images.size > 1) {
            binding.rvProductFilmImage.beVisible()
            thumbnailAdapter = ProductImageAdapter(images) { showImage(it) }
            binding.rvProductFilmImage.adapter = thumbnailAdapter
        } else binding.rvProductFilmImage.beGone()
    }

    /**
     * Old dots are removed first so a repeated call does not stack them. With fewer than two
     * pictures no dots are drawn and sliderDots stays empty.
     */
    private fun addSliderDots(count: Int) {
        binding.linearDot.removeAllViews()
        sliderDots.clear()
        if (count < 2) return
        for (i in 0 until count) {
            val dot = ImageView(this)
            // Each dot is 8dp square with 4dp on each side, so it takes 16dp of the row. Five
            // pictures make an 80dp row.
            dot.layoutParams = LinearLayout.LayoutParams(8.dp, 8.dp).apply { setMargins(4.dp, 0, 4.dp, 0) }
            binding.linearDot.addView(dot)
            sliderDots.add(SliderImages(i, dot))
        }
        selectDot(0)
    }

    /**
     * Every dot gets its own mutated copy of the drawable, so colouring one does not change the
     * shared drawable state of the others.
     */
    private fun selectDot(position: Int) {
        sliderDots.forEach { dot ->
            val drawable = ContextCompat.getDrawable(this, R.drawable.dot_active)?.mutate() as? GradientDrawable
            val color = if (dot.i == position) pageSettings?.activePagerColor else pageSettings?.pagerColor
            // A missing or unparsable colour falls back to black for the current dot and gray for
            // the rest.
            drawable?.setColor(runCatching { Color.parseColor(color) }.getOrDefault(if (dot.i == position) Color.BLACK else Color.GRAY))
            (dot.v as ImageView).setImageDrawable(drawable)
        }
    }

    /** Shows the product description as the store wrote it (also when translation fails). */
    fun setupDescription() {
        // Public so it can serve as the translation failure callback through
        // SetupDescriptionFunction.
        loadDescription(productData?.descriptionHtml)
    }

    private fun loadDescription(html: String?) {
        // With a null base URL the page has no origin for relative links, and a null description
        // loads an empty page.
        binding.webviewDescription.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
    }

    /**
     * The entry uses the first variant's prices and the first picture, whatever variant is chosen.
     */
    private fun addToRecentlyViewed(product: ShopifyProductNode) {
        val variant = product.variants?.edges?.firstOrNull()?.node
        // The `?: return` inside the constructor arguments returns from addToRecentlyViewed
        // itself, so a product without an id is never inserted.
        recentlyViewedDatabase.insertProduct(
            RecentlyViewed(
                productId = product.id ?: return,
                title = product.title,
                image = product.images?.edges?.firstOrNull()?.node?.originalSrc,
                vendor = product.vendor,
                currentPrice = variant?.price?.amount,
                oldPrice = variant?.compareAtPrice?.amount,
            )
        )
    }

    // ---- Add-on blocks

    private fun loadAddOns(product: ShopifyProductNode) {
        // Metafields are always requested. Volume discounts, the size chart and the options page
        // are loaded only when their feature is enabled.
        mViewModel.getProductMetaFields(product.id)
        if (AppFeatures.isVolumeDiscountEnabled) mViewModel.getVolumeDiscountInfo(product.id)
        if (AppFeatures.isKiwiSizeChartEnabled) mViewModel.getSizeChart(product.id)
        if (AppFeatures.isProductOptionsEnabled) {
            binding.poWebView.beVisible()
            // The options page URL joins urlPOVD, the shop's DEV_URL and the decoded product id.
            // Its answers come back through ProductOptionsHandler.
            binding.poWebView.loadUrl(
                "${AppFeatures.urlPOVD}product_options?shop=${BaseApplication.DEV_URL}&product_id=${product.id.decodeShopifyId()}"
            )
        }
    }

    /**
     * The product's metafields as name/value rows; the one holding the cross-sell products (a JSON
     * list) feeds the popup after add to cart instead.
     */
    fun handleProductMetaFieldsResponse(response: MetaFieldsResponse) {
        // A cross-sell metafield whose value is not a valid JSON list leaves crossSellProducts
        // empty, so no popup follows add to cart.
        val rows = ArrayList<HulkReviewCustomFieldValue>()
        response.metafields.orEmpty().forEach { field ->
            if (field.key == CROSS_SELL_KEY) {
                crossSellProducts = runCatching {
                    gson.fromJson<ArrayList<UpSellCrossSellProducts>>(field.value, UpSellCrossSellProductsType().type)
                }.getOrNull() ?: ArrayList()
            } else {
                rows.add(HulkReviewCustomFieldValue().apply {
                    // Row titles come from the key: underscores become spaces and the first
                    // character is capitalised, so "care_instructions" becomes "Care
                    // instructions".
                    title = field.key?.replace('_', ' ')?.replaceFirstChar { it.uppercase() }
                    value = field.value
                })
            }
        }
        // The block hides when every metafield was the cross-sell one or there were none.
        if (rows.isEmpty()) binding.rvExtraBlocks.beGone() else {
            binding.rvExtraBlocks.beVisible()
            binding.rvExtraBlocks.adapter = HulkReviewsCustomBlocksAdapter(rows)
        }
    }

    fun handleVolumeDiscountInfo(info: VolumeDiscountInfo) {
        // beGone returns Unit, so this hides the card and leaves the function when there are no
        // tiers.
        if (info.tiers.isNullOrEmpty()) return binding.cardVolumeDiscount.beGone()
        binding.cardVolumeDiscount.beVisible()
        binding.rvVolumeDiscount.adapter = VolumeDiscountAdapter(
            info, currencyUtils, getString(R.string.product_volume_quantity), getString(R.string.product_volume_discount)
        )
    }

    /**
     * The response is kept even when it has no charts. The link is simply hidden in that case.
     */
    private fun handleSizeChart(response: KiwiSizingResponse) {
        sizeChart = response
        if (response.charts.isNullOrEmpty()) binding.ivSizeLink.beGone() else binding.ivSizeLink.beVisible()
    }

    /** The size charts as HTML tables. */
    private fun sizeChartHtml(): String = sizeChart?.charts.orEmpty().joinToString("") { chart ->
        val head = chart.headers.orEmpty().joinToString("") { "<th>$it</th>" }
        val rows = chart.rows.orEmpty().joinToString("") { row -> "<tr>" + row.joinToString("") { "<td>$it</td>" } + "</tr>" }
        "<h4>${chart.title.orEmpty()} (${chart.unit.orEmpty()})</h4><table border=\"1\" cellpadding=\"4\"><tr>$head</tr>$rows</table>"
    }

    /**
     * An empty list hides both the header and the list, including any list left from an earlier
     * response.
     */
    private fun handleRelatedProducts(products: ArrayList<ShopifyProductNode>) {
        if (products.isEmpty()) {
            binding.layoutMoreProductsHeader.beGone()
            binding.rvRelatedProducts.beGone()
            return
        }
        binding.layoutMoreProductsHeader.beVisible()
        binding.rvRelatedProducts.beVisible()
        binding.rvRelatedProducts.adapter = MoreProductAdapter(products, { openProduct(it.id) }) { onQuickAdd(it) }
    }

    private fun openProduct(productId: String?) {
        // Opens another instance of this screen on top of the stack, so back returns to the
        // current product.
        startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", productId))
    }

    /** Quick view of a product of "You may also like"; its add goes through the same controller. */
    private fun onQuickAdd(product: ShopifyProductNode) {
        // The loader stays up until the quick-view product arrives.
        mLoader.show()
        mViewModel.getProductDetails2(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(product.id))) { edge ->
            runOnUiThread {
                mLoader.hide()
                // The dialog is kept in a field so its own add and view callbacks can dismiss it.
                quickViewDialog = ProductQuickViewDialog.Builder(this)
                    .productData(edge?.node)
                    .onProductAddToCart { cart, isAvailableForSale ->
                        quickViewDialog?.dismiss()
                        lifecycleScope.launch {
                            cartManager.performAddToCart(cart, isAvailableForSale, CheckProductAvailableResultHandler(this@ProductDetailActivity))
                        }
                    }
                    .onProductView {
                        quickViewDialog?.dismiss()
                        openProduct(edge?.node?.id)
                    }.show()
            }
        }
    }

    // ---- Cart

    private fun changeQuantity(step: Int) {
        // A step that would take the quantity below 1 is ignored, though the text is still
        // rewritten. For example, minus at 1 leaves 1.
        if (quantity + step >= 1) quantity += step
        binding.linearNumberStepper.tvQuantity.text = "$quantity"
    }

    /** Adds the chosen variant in the chosen quantity (with the product-options page's choice). */
    private fun addToCart() {
        // Does nothing without a selected variant, or when convertToCartModel gives null.
        // Otherwise the model's pair is destructured into the cart item and its availability flag.
        val variant = selectedVariant ?: return
        val (cart, isAvailableForSale) = productData.convertToCartModel(variant, quantity) ?: return
        // The options page choice is copied onto the cart item before the add, so it travels with
        // this line.
        cart.properties = optionProperties
        cart.propertiesPrice = optionPropertiesPrice
        // The cross-sell callback is registered with the cart manager before the add runs, and
        // only when the metafield supplied products.
        if (crossSellProducts.isNotEmpty()) cartManager.onUpSellCrossSell { showCrossSell() }
        lifecycleScope.launch {
            cartManager.performAddToCart(cart, isAvailableForSale, AddProductToCartResultHandler(this@ProductDetailActivity))
        }
    }

    private fun showCrossSell() {
        // Tapping a product in the popup opens it as a new product screen.
        ProductCrossSellUpsellDialog.show(this, crossSellProducts) { openProduct(it.id) }
    }

    /**
     * When both restock integrations are enabled, the RestockMaster dialog is used. A null variant
     * title is passed on as it is.
     */
    private fun openRestockAlert() {
        val product = productData ?: return
        if (AppFeatures.isRestockMasterEnabled) {
            RestockMasterSubscriptionDialog(this, product, selectedVariant?.title, BaseApplication.restockMasterAppSettings) {
                mViewModel.callRestockMasterNotifyMe(it)
            }.openDialog()
        } else if (AppFeatures.isRestockRocketEnabled) {
            RestockRocketSubscriptionDialog(this, product) { mViewModel.callRestockRocketNotifyMe(it) }.openDialog()
        }
    }

    private fun shareProduct() {
        val product = productData ?: return
        // Uses onlineStoreUrl when present. Otherwise it builds an https link from the app domain,
        // or DEV_URL when there is none, followed by /products/ and the handle.
        val link = product.onlineStoreUrl ?: "https://${BaseApplication.appDomain?.domain ?: BaseApplication.DEV_URL}/products/${product.handle}"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, product.title)
            .putExtra(Intent.EXTRA_TEXT, link)
        // The share sheet gets the title as subject and the link as text.
        startActivity(Intent.createChooser(intent, getString(R.string.product_share)))
    }

    // ---- Wishlist heart

    private fun loadWishListStatus(product: ShopifyProductNode) {
        // Logged-in customers get the status of this one product. Guests get their whole list
        // back, and the observer looks for this product in it.
        if (!AppFeatures.isWishListEnabled) return
        if (preferences.isLoggedIn()) {
            wishListViewModel.getProductStatus(AdvancedWishListProductStatus().apply {
                customerId = preferences.getUserId().decodeShopifyId()
                shop = BaseApplication.DEV_URL
                // A product id that decodes to null is sent as an empty string.
                productIds = arrayListOf(product.id.decodeShopifyId() ?: "")
            })
        } else {
            wishListViewModel.getAllWishListProductsGuest(wishListViewModel.guestUUID(), BaseApplication.DEV_URL)
        }
    }

    /**
     * The only place the heart state changes. Both the flag and the icon are updated together.
     */
    private fun setWishListed(listed: Boolean) {
        isWishListed = listed
        if (listed) photoLoader.loadFilledWishListIcon(binding.ivWishList) else photoLoader.loadBorderedWishListIcon(binding.ivWishList)
    }

    /** Lists to choose when the customer keeps several; otherwise in or out of the one list. */
    private fun toggleWishList() {
        val product = productData ?: return
        val productId = product.id.decodeShopifyId()
        val variantId = (selectedVariant ?: product.variants?.edges?.firstOrNull()?.node)?.id.decodeShopifyId()
        val loggedIn = preferences.isLoggedIn()
        // With several lists, the dialog reports the new state through setWishListed. The
        // single-list and guest paths wait for the view model's responses instead.
        if (loggedIn && BaseApplication.advancedWishListStoreSettings?.general?.hasMultipleWishList == true) {
            SelectWishListDialog.Builder(this).product(productId, variantId).onWishListChanged { setWishListed(it) }.show()
        } else if (loggedIn) {
            val body = AddProductToWishList().apply {
                customerId = preferences.getUserId().decodeShopifyId()
                this.productId = productId
                this.variantId = variantId
                shop = BaseApplication.DEV_URL
                // Sent with an empty list of wishlist ids.
                wishListIds = ArrayList()
            }
            if (isWishListed) wishListViewModel.removeProductFromWishList(body) else wishListViewModel.addProductToWishList(body)
        } else {
            val body = AddProductToWishListGuest().apply {
                this.productId = productId
                this.variantId = variantId
                shop = BaseApplication.DEV_URL
                uuid = wishListViewModel.guestUUID()
            }
            if (isWishListed) wishListViewModel.removeProductFromWishListGuest(body) else wishListViewModel.addProductToWishListGuest(body)
        }
    }

    // ---- Reviews and questions

    private fun loadReviews(product: ShopifyProductNode) {
        // Only the first enabled review app in this order is used. The same routine reloads
        // reviews after a submission.
        when {
            AppFeatures.isHulkReviewEnable -> {
                mViewModel.getHulkAppsReviews(product.id)
                mViewModel.getHulkAppsQuestions(product.id)
                mViewModel.getHulkAppsReviewCustomFields()
            }
            // This app needs two steps: the product handle gives the app's product id, and
            // handleJudgeMeIdResponse then asks for the reviews.
            AppFeatures.isJudgeMeEnabled -> mViewModel.getJudgeMeProductId(product.handle)
            AppFeatures.isYotPoReviewsEnabled -> mViewModel.getYotPoReviews(product.id)
            AppFeatures.isStampedIOEnabled -> mViewModel.getStampedIOReviews(product.id)
        }
    }

    /**
     * The reviews block: the average and count, and [state]'s reviews (or "no reviews yet").
     * "View all" (reviews with questions and media) is the store's own review app's.
     */
    private fun showReviews(state: ReviewAppState, count: Int, averageRating: Double) {
        // Shown for every review app once its response arrives. A count of 0 shows the empty state
        // instead of the list.
        binding.layoutReviews.beVisible()
        binding.constraintRating.beVisible()
        binding.ratingBar.rating = averageRating.toFloat()
        binding.tvTotalRating.text = getString(R.string.product_rating_summary, averageRating, count)
        binding.labelReviews.text = getString(R.string.product_reviews_count, count)
        if (count == 0) {
            binding.rvReviews.beGone()
            binding.layoutNoReviews.beVisible()
        } else {
            binding.layoutNoReviews.beGone()
            binding.rvReviews.beVisible()
            // The helpful callbacks pass the row position. Tapping a review's media opens view-all
            // at that review and image.
            binding.rvReviews.adapter = BottomSheetReviewsAdapter(
                this, state, { onHelpfulClick(it, true) }, { onHelpfulClick(it, false) }
            ) { imagePosition, reviewPosition -> openViewAll(reviewPosition, imagePosition) }
        }
        if (AppFeatures.isHulkReviewEnable) binding.tvViewAllReviews.beVisible() else binding.tvViewAllReviews.beGone()
    }

    private fun showHulkReviews() {
        // A copy of the first PDP_REVIEWS reviews, so row positions in the list match indexes in
        // hulkReviews.
        val shown = ArrayList(hulkReviews.take(PDP_REVIEWS))
        showReviews(HulkReviewState(shown), hulkReviewCount, hulkAverageRating)
    }

    /** Collects every page of the store's own reviews, then shows the first few. */
    fun handleHulkAppsReviewsResponse(response: HulkReviewResponse) {
        // Missing meta counts as page 1 of 1. With lastPage 3: page 1 clears and asks for page 2,
        // page 2 appends and asks for page 3, and page 3 appends and stops. The block redraws
        // after each page.
        val page = response.meta?.currentPage ?: 1
        if (page == 1) hulkReviews.clear()
        hulkReviews.addAll(response.data.orEmpty())
        hulkAverageRating = response.averageRating ?: 0.0
        hulkReviewCount = response.meta?.total ?: hulkReviews.size
        if (page < (response.meta?.lastPage ?: 1)) mViewModel.getHulkAppsReviews(productData?.id, page + 1)
        showHulkReviews()
    }

    /** Collects every page of the product's questions for "View all". */
    fun handleHulkAppsQuestionsResponse(response: HulkAppsQuestionsResponse) {
        // Same paging as the reviews. A new question reloads from page 1, which clears the list
        // first.
        val page = response.meta?.currentPage ?: 1
        if (page == 1) hulkQuestions.clear()
        hulkQuestions.addAll(response.data.orEmpty())
        if (page < (response.meta?.lastPage ?: 1)) mViewModel.getHulkAppsQuestions(productData?.id, page + 1)
    }

    fun handleHulkAppsReviewsCustomFieldsResponse(response: HulkAppsReviewsSettingsResponse) {
        // A response with no data leaves an empty field list.
        hulkCustomFields = response.data ?: ArrayList()
    }

    fun handleCreateHulkQuestionResponse(response: HulkReviewCreateResponse) {
        // Shows the server's message, or a default one, and reloads the questions from page 1.
        showSnack(response.message ?: getString(R.string.product_question_submitted))
        mViewModel.getHulkAppsQuestions(productData?.id)
    }

    fun handleJudgeMeIdResponse(response: JudgeMeProductIdResponse) {
        response.product?.id?.let { mViewModel.getJudgeMeProductReviews(it) }
    }

    fun handleJudgeMeReviewsResponse(response: JudgeMeReviewModel) {
        val reviews = response.reviews.orEmpty()
        // The average covers only reviews that have a rating. Ratings [5, 4] give 4.5, and an
        // empty list gives NaN, which orZero turns into 0.0.
        showReviews(JudgeMeState(reviews), reviews.size, reviews.mapNotNull { it.rating }.average().orZero())
    }

    fun handleGetYotPoReviews(response: YotPoReviewForProductModel) {
        val reviews = response.response?.reviews.orEmpty()
        val bottomLine = response.response?.bottomline
        // Uses the app's own totals when the bottom line is present, otherwise the number of
        // reviews returned and 0.0.
        showReviews(YotPoState(reviews), bottomLine?.totalReview ?: reviews.size, bottomLine?.averageScore ?: 0.0)
    }

    /** Stamped.io reviews still held for moderation are left out. */
    fun handleStampedIOReviewsResponse(response: StampedIOReviewResponse) {
        // The count and average cover only the reviews left after filtering. Ratings arrive as
        // strings, and unparsable ones are skipped in the average.
        val results = response.results.orEmpty().filterNot(StampedIoReviewStateFilter)
        val average = results.mapNotNull { it.review?.rating?.toDoubleOrNull() }.average().orZero()
        showReviews(StampedIOState(results), results.size, average)
    }

    /**
     * average() of an empty list is NaN, which would otherwise reach the rating bar and summary
     * text.
     */
    private fun Double.orZero() = if (isNaN()) 0.0 else this

    /** A helpful vote on a review of the list here (the store's own reviews only). */
    private fun onHelpfulClick(position: Int, isHelpful: Boolean) {
        // The position indexes hulkReviews, which only the store's own review app fills. For other
        // apps the lookup finds nothing and the vote is dropped.
        val review = hulkReviews.getOrNull(position) ?: return
        pendingHelpfulReviewId = review.id
        mViewModel.addReviewHelpful(review.id, isHelpful)
    }

    private fun onReviewHelpful(helpfuls: com.bratelor.shopifymobileapp.repository.models.responseModel.HulkHelpfuls?) {
        // The new helpful data goes onto the review that the vote was sent for, and the shown
        // reviews are redrawn.
        hulkReviews.firstOrNull { it.id == pendingHelpfulReviewId }?.helpfuls = helpfuls
        pendingHelpfulReviewId = null
        showHulkReviews()
    }

    /** A review or question was sent: its message, then the list again. */
    private fun onReviewSubmitted(message: String?) {
        // Reloading goes through loadReviews, so the store's own reviews restart from page 1.
        showSnack(message)
        productData?.let { loadReviews(it) }
    }

    private fun openWriteReview() {
        val product = productData ?: return
        // The dialog gets the custom fields and whether to offer them. The submitted form goes to
        // the same first enabled review app as in loadReviews.
        WriteAReviewDialog.show(this, AppFeatures.isHulkReviewEnable, hulkCustomFields) { form ->
            when {
                AppFeatures.isHulkReviewEnable -> mViewModel.createHulkAppsReview(
                    product.id, form.name, form.email, form.rating, form.title, form.body, form.customFields, form.files
                )
                // The JudgeMe and YotPo bodies use the decoded product id. YotPo receives it in
                // its sku field.
                AppFeatures.isJudgeMeEnabled -> mViewModel.createJudgeMeReview(JudgeMeCreateReviewRequestBody().apply {
                    id = product.id.decodeShopifyId()
                    name = form.name
                    email = form.email
                    rating = form.rating
                    title = form.title
                    body = form.body
                })
                AppFeatures.isYotPoReviewsEnabled -> mViewModel.createYotPoReview(YotPoCreateReviewRequestBody().apply {
                    sku = product.id.decodeShopifyId()
                    productTitle = product.title
                    displayName = form.name
                    email = form.email
                    reviewTitle = form.title
                    reviewContent = form.body
                    reviewScore = form.rating
                })
                // A missing title or first picture is sent as an empty string.
                AppFeatures.isStampedIOEnabled -> mViewModel.createStampedIoReview(
                    product.id, form.name, form.email, form.rating, form.title, form.body, product.title ?: "",
                    product.images?.edges?.firstOrNull()?.node?.originalSrc ?: ""
                )
            }
        }
    }

    private fun openAskQuestion() {
        // Questions exist only for the store's own review app. The answer arrives in
        // handleCreateHulkQuestionResponse.
        val product = productData ?: return
        HulkQuestionDialog.show(this) { name, email, question ->
            mViewModel.createHulkAppsQuestion(product.id, name, email, question)
        }
    }

    /** Every review and question in tabs; a review position opens that review's media. */
    private fun openViewAll(reviewPosition: Int = -1, imagePosition: Int = 0) {
        // The review and question lists are copied into the shared utilLiveData for view-all to
        // read. The default reviewPosition of -1 opens no particular review.
        val product = productData ?: return
        utilLiveData.hulkReview.value = ArrayList(hulkReviews)
        utilLiveData.hulkQuestion.value = ArrayList(hulkQuestions)
        // Set before starting the screen so write-review or ask-question clicks made there are
        // handled here.
        viewAllOpened = true
        val intent = Intent(this, ViewAllReviewActivity::class.java)
            .putExtra(ViewAllReviewActivity.EXTRA_TITLE, product.title)
            .putExtra(ViewAllReviewActivity.EXTRA_IMAGE, product.images?.edges?.firstOrNull()?.node?.originalSrc)
            .putExtra(ViewAllReviewActivity.EXTRA_RATING, hulkAverageRating.toFloat())
            .putExtra(ViewAllReviewActivity.EXTRA_COUNT, hulkReviewCount)
            .putExtra(ViewAllReviewActivity.EXTRA_REVIEW_POSITION, reviewPosition)
            .putExtra(ViewAllReviewActivity.EXTRA_IMAGE_POSITION, imagePosition)
        // The shared list is read back on return, then the first reviews are redrawn.
        startActivityForResult(intent) {
            // Votes given there come back in the shared list.
            utilLiveData.hulkReview.value?.let { hulkReviews.clear(); hulkReviews.addAll(it) }
            showHulkReviews()
        }
    }

    // ---- Menu and snackbars

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A header setting that is null leaves the menu item's own visibility unchanged.
        menuInflater.inflate(R.menu.menu_cart, menu)
        val searchMenu = menu.findItem(R.id.search)
        val cartMenu = menu.findItem(R.id.cart)
        BaseApplication.header?.search?.let { searchMenu.isVisible = it }
        BaseApplication.header?.cart?.let { cartMenu.isVisible = it }
        // Search and cart use custom action views, which take taps away from the menu item. Their
        // layouts forward taps to onOptionsItemSelected through the relay.
        val searchActionView = searchMenu.actionView as CoordinatorLayout
        photoLoader.loadImageUrl(
            BaseApplication.header?.searchIcon?.src, searchActionView.findViewById(R.id.menu_search_icon),
            R.drawable.ic_search_new, R.drawable.ic_search_new
        )
        searchActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            .setOnClickListener(CustomPageMenuClickListener(1, this, searchMenu))
        val cartActionView = cartMenu.actionView as ConstraintLayout
        photoLoader.loadImageUrl(
            BaseApplication.header?.cartIcon?.src, cartActionView.findViewById(R.id.menu_cart_icon),
            R.drawable.ic_cart_new, R.drawable.ic_cart_new
        )
        val badge = cartActionView.findViewById<TextView>(R.id.menu_badge)
        badge.textColor(BaseApplication.appButton?.textColor)
        // The badge background is mutated so tinting it does not change other views sharing that
        // drawable. Android Q and later use BlendModeColorFilter, and older versions use the
        // PorterDuff form.
        BaseApplication.appButton?.bgColor?.let { color ->
            badge.background?.mutate()?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.colorFilter = BlendModeColorFilter(Color.parseColor(color), BlendMode.SRC_ATOP)
                else it.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
            }
        }
        // Old observers are removed first, so a rebuilt menu does not leave earlier observers
        // updating badge views that are no longer shown.
        database.quantityCount.removeObservers(this)
        database.quantityCount.observe(this) { Utils.updateCartMenu(it ?: 0, badge) }
        cartActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            .setOnClickListener(CustomPageMenuClickListener(1, this, cartMenu))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both items open their screen through Utils.startNewActivity, and the superclass is
            // still called afterwards.
            R.id.search -> Utils.startNewActivity(this, Intent(this, SearchActivity::class.java))
            R.id.cart -> Utils.startNewActivity(this, Intent(this, ShoppingCartActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showSnack(message: String?) = binding.root.snack(message)

    companion object {
        /** Reviews shown here; "View all" shows the rest. */
        private const val PDP_REVIEWS = 3

        /** Key of the product metafield holding the cross-sell products (JSON list). */
        const val CROSS_SELL_KEY = "upsell_cross_sell"

        /** Quantity minus (relay FrequencyClickListener, case 2). */
        @JvmStatic
        @JvmName("setBtnsClickListener\$lambda\$0")
        fun onMinusClick(activity: ProductDetailActivity, view: View) = activity.changeQuantity(-1)

        /** Quantity plus (relay QuickViewCartClickListener, case 2). */
        @JvmStatic
        @JvmName("initializeProductObservers\$lambda\$2\$lambda\$1")
        fun onPlusClick(activity: ProductDetailActivity, view: View) = activity.changeQuantity(1)

        /** "Write a review" (relay MultiTargetClickListener, case 2). */
        @JvmStatic
        @JvmName("initializeProductObservers\$lambda\$4\$lambda\$3")
        fun onWriteReviewClick(activity: ProductDetailActivity, view: View) = activity.openWriteReview()

        /** A toolbar menu action view forwards its tap to the item (relay CustomPageMenuClickListener, 1). */
        @JvmStatic
        @JvmName("initializeProductObservers\$lambda\$5")
        fun onMenuActionViewClick(activity: ProductDetailActivity, item: MenuItem, view: View) {
            // Each companion action takes the activity as its first argument, so it can reach the
            // activity's private members and bindings.
            activity.onOptionsItemSelected(item)
        }

        /**
         * Scrolling (relay SectionScrollListener, action 1): past the pictures the product bar with
         * the title replaces the main bar; the page's scroll-aware sections are told.
         */
        @JvmStatic
        @JvmName("initializeProductObservers\$lambda\$6")
        fun onScrollChanged(activity: ProductDetailActivity, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            with(activity) {
                // The product bar appears once the scroll passes the slider's height. For example,
                // with a 360 px slider, scrollY 361 shows the product bar and 360 still shows the
                // main bar.
                if (scrollY > binding.sliderLayout.height) {
                    binding.appbar.root.beVisible()
                    binding.appbarMain.root.beGone()
                } else {
                    binding.appbar.root.beGone()
                    binding.appbarMain.root.beVisible()
                }
                // Forwarded only when the sections fragment reported scroll-aware sections.
                if (hasScrollAwareSections) sectionsFragment?.parentViewScrolled()
            }
        }

        /** Add to cart (relay CartOrProductClickRelay, kind 1). */
        @JvmStatic
        fun onPrimaryActionClicked(activity: ProductDetailActivity, view: View) = activity.addToCart()

        /** "Notify me" of a sold-out variant (relay CartOrProductClickRelay2, kind 1). */
        @JvmStatic
        fun onSecondaryActionClicked(activity: ProductDetailActivity, view: View) = activity.openRestockAlert()

        /** Share (relay FilterOrProductClickRelay, kind 1). */
        @JvmStatic
        fun onToolbarActionClicked(activity: ProductDetailActivity, view: View) = activity.shareProduct()

        /** The wishlist heart (relay WishListActionClickListener, case 0). */
        @JvmStatic
        fun onWishListActionClick(activity: ProductDetailActivity, view: View) = activity.toggleWishList()

        /** The description header opens the whole description (relay FilterHeaderOrProductClickRelay, 1). */
        @JvmStatic
        fun onHeaderActionClicked(activity: ProductDetailActivity, view: View) {
            // Opens the full description with its title and HTML. It does nothing before a product
            // has loaded.
            val product = activity.productData ?: return
            activity.startActivity(
                Intent(activity, BodyHtmlDescriptionActivity::class.java).putExtra("from", "product")
                    .putExtra("title", product.title).putExtra("html", product.descriptionHtml)
            )
        }

        /** The arrow folds or unfolds the description (relay ProductDetailSelectClickListener, case 0). */
        @JvmStatic
        fun onSelectActionClick(activity: ProductDetailActivity, view: View) {
            with(activity) {
                // Expanded shows the WebView with the arrow at 0 degrees. Folded hides it and
                // turns the arrow to -90 degrees.
                descriptionExpanded = !descriptionExpanded
                if (descriptionExpanded) binding.webviewDescription.beVisible() else binding.webviewDescription.beGone()
                binding.ivArrow.rotation = if (descriptionExpanded) 0f else -90f
            }
        }

        /** The size chart (relay BoostValueOrProductClickRelay, kind 1). */
        @JvmStatic
        fun onOptionActionClicked(activity: ProductDetailActivity, view: View) {
            // The dialog gets the rendered tables, which are empty when there are no charts. In
            // that case the link is hidden anyway.
            ProductDetailsHtmlDataDialog.show(activity, activity.getString(R.string.product_size_chart), activity.sizeChartHtml())
        }

        /** "View all" reviews (relay FilterOrProductClickRelay2, kind 1). */
        @JvmStatic
        fun onFooterActionClicked(activity: ProductDetailActivity, view: View) = activity.openViewAll()

        /** "View all" of "You may also like" (relay AccountProductClickListener, selector 1). */
        @JvmStatic
        fun onFooterActionClick(activity: ProductDetailActivity, view: View) {
            // Opens the first collection with its decoded id and handle, plus the current product
            // id. It does nothing when the product has no collection.
            val collection = activity.productData?.collections?.edges?.firstOrNull()?.node ?: return
            activity.startActivity(
                Intent(activity, OtherProductsListActivity::class.java)
                    .putExtra("collectionId", collection.id.decodeShopifyId())
                    .putExtra("collectionHandle", collection.handle)
                    .putExtra("title", collection.title)
                    .putExtra("ProductKey", activity.productData?.id)
            )
        }

        /** The rating stars scroll to the reviews (relay ProductDetailClickListener, case 0). */
        @JvmStatic
        fun onDetailActionClick(activity: ProductDetailActivity, view: View) {
            // Smooth-scrolls so the top edge of the reviews block, as measured within its parent,
            // reaches the top of the scroll view.
            activity.binding.scrollView.smoothScrollTo(0, activity.binding.layoutReviews.top)
        }

        /** "Try again" of the not-found page (relay ProductDetailReorderClickListener, case 0). */
        @JvmStatic
        fun onReorderActionClick(activity: ProductDetailActivity, view: View) = activity.loadProductDetails()

        /** Back on the product bar (relay AccountClickDispatcher, selector 2). */
        @JvmStatic
        fun onHeaderActionClick(activity: ProductDetailActivity, view: View) = activity.onBackPressedDispatcher.onBackPressed()
    }
}
