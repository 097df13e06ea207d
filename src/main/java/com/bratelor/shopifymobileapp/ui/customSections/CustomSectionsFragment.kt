/*
 * Builds a scrollable page of configured sections for one page type, read with an optional custom
 * page name from the fragment arguments. Each AppSection is matched on its type string to a
 * section class, which inflates its views into the shared container, so list order is screen
 * order. Video and flash-text sections add entries to lists the fragment owns. Scroll, resume,
 * show, hide and pause events then walk those lists to play, pause or start only the views that
 * are on screen. Quick-add and newsletter callbacks from sections return here: the fragment shows
 * a loader, calls a view model and goes back to the UI thread before touching views.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.layoutInflater
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.views.mediaPicker.utils.Utility
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSection
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.FragmentCustomSectionsBinding
import com.bratelor.shopifymobileapp.databinding.SectionNewsLetterBinding
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FlashBarStuff
import com.bratelor.shopifymobileapp.repository.models.local.VideoStuff
import com.bratelor.shopifymobileapp.repository.models.requestBody.MailChimpSubscriber
import com.bratelor.shopifymobileapp.repository.models.requestBody.SubscriptionStatus
import com.bratelor.shopifymobileapp.repository.models.responseModel.KlaviyoSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.KlaviyoUserEmail
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.repository.service.RestClient
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.customSections.sections.AboutUsSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.BlogSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.CollectionSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.CountdownTimerWithImageSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.CountdownTimerWithoutImageSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedCollectionCarouselSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedCollectionGridSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedCollectionSliderSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedProductSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.FlashBarSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.InstagramSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.MetaFieldSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.NewsLetterSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.OfferBannerCarouselSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.OfferBannerSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.OfferBannerSliderSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.OfferDialogSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.PopularBrandSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.RecentlyViewedSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.SeparatorSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.SocialMediaSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.TopSliderSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.TrustBadgeSection
import com.bratelor.shopifymobileapp.ui.customSections.sections.VideoSection
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardViewModel
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Meant to be built through newInstance, since the page type is read only from the arguments; with
 * no arguments, no section is loaded.
 */
class CustomSectionsFragment : Fragment() {

    /**
     * Set in onCreateView. The companion helpers reach into it from outside, so they must only run
     * while the view exists.
     */
    internal lateinit var binding: FragmentCustomSectionsBinding
    /**
     * Kept after getIntentData so later steps can branch on it; getMetaFieldDetails fetches values
     * only when it is AccountPage.
     */
    private var pageType: PageType? = null
    /**
     * Set in onViewCreated before any section is built, because every section constructor receives
     * it; building a section earlier would throw for an uninitialized lateinit.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Koin resolves these lazily on first use, so they must not be touched before the fragment is
     * attached, or requireActivity() throws.
     */
    private val cartManager: AddToCartController by lazy(AddToCartControllerInjector(this, null) { parametersOf(requireActivity()) })
    /**
     * Held so the dialog's own callbacks can dismiss it; each quick add replaces it with a new
     * dialog.
     */
    private var quickViewDialog: ProductQuickViewDialog? = null
    private val mLoader: ProgressUtil by lazy(ProgressUtilInjector(this, null) { parametersOf(requireActivity()) })
    private val recentProductsDatabase: RecentlyViewedProductsContract by lazy(RecentlyViewedProductsContractInjector(this, null, null))
    private val detailsViewModel: ProductDetailsViewModel by lazy(LazyThreadSafetyMode.NONE, ProductDetailsViewModelProvider(this, null, FragmentOwnerProducer(this), null, null))
    private val metaFieldViewModel: MetaFieldViewModel by lazy(LazyThreadSafetyMode.NONE, MetaFieldViewModelProvider(this, null, FragmentOwnerProvider(this), null, null))
    private val mViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DashboardViewModelProducer(this, null, FragmentOwnerSupplier(this), null, null).invoke() as DashboardViewModel
    }
    private val restService: RestServiceProvider by lazy(RestServiceProviderInjector(this, null, null))
    private val preferences: SharedPreferences by lazy(SharedPreferencesInjector(this, null, null))
    private val cartDatabase: CartContract by lazy(CartContractInjector(this, null, null))
    /**
     * Set when a video or flash-text section is added and never reset while this instance lives,
     * so every later initScrollAwareSection call passes the check again.
     */
    private var hasFlashTextSection = false
    private var hasVideoSection = false
    /**
     * VideoSection appends its players here, and the lifecycle methods below play, pause and
     * release them through this list.
     */
    private val videoPlayerList = ArrayList<VideoStuff>()
    /**
     * FlashBarSection appends here; the view and text view in each entry drive the visibility
     * check in playFlashTextAnimation.
     */
    private val flashBarList = ArrayList<FlashBarStuff>()
    /**
     * Key into BaseApplication.customPages; used only for PageType.CustomPage.
     */
    private var customPageName: String? = null
    /**
     * Optional host callback, told when the spacer step for scroll-aware sections runs.
     */
    private var listener: SectionsScrollListener? = null
    /**
     * Read once when the fragment is constructed; supplies the MailChimp server part and list id,
     * and the Klaviyo list id.
     */
    private val mIntegration = BaseApplication.integration


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentCustomSectionsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Order matters: the inflater and scroll listener are set before getIntentData builds the
     * sections that need them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflater = requireContext().layoutInflater
        initViews()
        getIntentData()

    }

    private fun initViews() {
        // The relay with action 0 forwards each scroll change to onSectionsScrolled in the
        // companion, which calls onViewScrolled.
        binding.layoutScrollView.setOnScrollChangeListener(SectionScrollListener(this, 0))
    }

    /**
     * getLocalVisibleRect returns true when any part of the view is visible inside its parents. A
     * video that is partly on screen plays, and one scrolled fully out pauses. An entry whose
     * videoView is null is always paused.
     */
    private fun onViewScrolled() {
        val rect = Rect()
        videoPlayerList.forEach {
            val videoContainer = it.videoView
            if (videoContainer != null && videoContainer.getLocalVisibleRect(rect)) {
                startPlayer(it)
            } else {
                pausePlayer(it)
            }
        }
        playFlashTextAnimation()
    }

    /**
     * Only starts visible flash text and never stops off-screen text. start is called again on
     * every scroll while the bar stays visible.
     */
    private fun playFlashTextAnimation() {
        val rect = Rect()
        flashBarList.forEach {
            if (it.view.getLocalVisibleRect(rect)) {
                it.textView.start()
            }
        }
    }

    /**
     * The safe calls make an entry with no mediaPlayer a no-op; otherwise playWhenReady is set and
     * play is called.
     */
    private fun startPlayer(it: VideoStuff) {
        it.mediaPlayer?.playWhenReady = true
        it.mediaPlayer?.playbackState
        it.mediaPlayer?.play()
    }

    private fun pausePlayer(it: VideoStuff) {
        it.mediaPlayer?.playWhenReady = false
        it.mediaPlayer?.playbackState
        it.mediaPlayer?.pause()
    }

    /**
     * On hide, every player pauses. On show, it runs the visibility check instead of resuming all
     * players, so only on-screen videos play again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            videoPlayerList.forEach {
                pausePlayer(it)
            }
        } else {
            onViewScrolled()
        }
    }

    /**
     * Pauses every player whatever its visibility; onResume runs the visibility check again to
     * restart only the visible ones.
     */
    override fun onPause() {
        super.onPause()
        videoPlayerList.forEach {
            pausePlayer(it)
        }
    }

    override fun onResume() {
        super.onResume()
        onViewScrolled()
    }

    /**
     * Players are released with the view and the list is cleared. A recreated view builds its
     * sections again through onViewCreated, and without the clear, released players would stay in
     * the list and be played or paused again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerList.forEach {
            it.mediaPlayer?.release()
        }
        videoPlayerList.clear()
    }

    /**
     * Must be set before the view is created to hear the first initScrollAwareSection, since
     * sections are built during onViewCreated.
     */
    fun setListener(listener: SectionsScrollListener) {
        this.listener = listener
    }

    /**
     * For hosts whose own scrolling moves this fragment: only flash text is checked again here,
     * not video playback.
     */
    fun parentViewScrolled() {
        playFlashTextAnimation()
    }

    /**
     * Picks the section source for the page type; every branch ends in loadSections or
     * hideFragmentContainer, except home and custom pages, which may do neither.
     */
    private fun getCustomSectionsList(pageType: PageType) {
        when (pageType) {
            PageType.HomeTab -> getHomePageSections()
            PageType.CustomPage -> getCustomPageSections()
            PageType.ProductPage -> getProductPageSections()
            PageType.CollectionPage -> getCollectionPageSections()
            PageType.CategoriesPage -> getCategoriesPageSections()
            PageType.CartPage -> getCartPageSections()
            PageType.AccountPage -> getAccountPageSections()
            else -> return
        }

    }

    /**
     * If the arguments are missing, nothing loads and the scroll view stays visible. A missing or
     * wrong page type leaves pageType null and returns before any section is built. API 33 and
     * later use the typed getSerializable; older versions cast the result.
     */
    private fun getIntentData() {
        arguments?.let {
            customPageName = it.getString(ARGS_CUSTOM_PAGE)
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARGS_PAGE_TYPE, PageType::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializable(ARGS_PAGE_TYPE) as? PageType
            }
            pageType = type
            getCustomSectionsList(type ?: return)
        }
    }

    /**
     * If the shared home sections are null, nothing is added and the scroll view is not hidden; an
     * empty list is hidden by loadSections.
     */
    private fun getHomePageSections() {
        val tabs = BaseApplication.sections
        if (tabs != null) {
            loadSections(tabs)
        }
    }

    /**
     * The custom page is looked up by customPageName. If either the page map or that page is
     * missing, nothing is added and the scroll view stays as it is.
     */
    private fun getCustomPageSections() {
        val pages = BaseApplication.customPages
        if (pages != null) {
            val pageSections = pages[customPageName]
            if (pageSections != null) loadSections(pageSections)
        }
    }

    /**
     * Product, collection, categories, cart and account pages all follow this shape. If the page
     * or its customSections is missing, the whole scroll view is hidden.
     */
    private fun getProductPageSections() {
        val page = BaseApplication.productPage
        val section = page?.data?.customSections
        if (page != null && section != null) {
            loadSections(section)
        } else hideFragmentContainer()
    }

    private fun getCollectionPageSections() {
        // Only the first collection page entry is used; an empty list gives null and hides the
        // container.
        val page = BaseApplication.collectionPage.getOrNull(0)
        val section = page?.data?.customSections
        if (page != null && section != null) {
            Timber.d("From Collection")
            loadSections(section)
        } else hideFragmentContainer()
    }

    private fun getCategoriesPageSections() {
        val page = BaseApplication.category
        val section = page?.customSections
        if (page != null && section != null) {
            Timber.d("From Categories")
            loadSections(section)
        } else hideFragmentContainer()
    }

    private fun getCartPageSections() {
        // As with collections, only the first cart entry counts; a null or empty list hides the
        // container.
        val page = BaseApplication.cart?.getOrNull(0)
        val section = page?.data?.customSections
        if (page != null && section != null) {
            Timber.d("From Cart")
            loadSections(section)
        } else hideFragmentContainer()
    }

    private fun getAccountPageSections() {
        val page = BaseApplication.account?.getOrNull(0)
        val section = page?.data?.customSections
        if (page != null && section != null) {
            Timber.d("From Account")
            loadSections(section)
        } else hideFragmentContainer()
    }


    /**
     * An empty list hides the scroll view. Otherwise each section is appended in list order, so
     * the configured order is the on-screen order.
     */
    private fun loadSections(tabs: ArrayList<AppSection>) {
        if (tabs.isNotEmpty()) for (item in tabs) {
            addSectionToContainer(item)
        }
        else hideFragmentContainer()
    }

    /**
     * Type strings that match no branch add nothing, but initScrollAwareSection still runs. Most
     * branches skip a section whose data is null. Blog instead passes the data through as it is,
     * null included.
     */
    private fun addSectionToContainer(it: AppSection) {
        when (it.type) {
            "Hulk Form builder" -> {
                // The form builder reuses AboutUsSection with the extra true argument, and is
                // shown only when that feature flag is on.
                if (AppFeatures.isFormBuilderEnabled) it.data?.let { data ->
                    AboutUsSection(requireActivity(), inflater, binding.layoutContainer, true).showAboutUs(data)
                }
            }

            "Featured collection" -> {
                // A null data or an unknown listPattern matches no branch, so no featured
                // collection is added.
                when (it.data?.listPattern) {
                    "slider" -> FeaturedCollectionSliderSection(requireActivity(), inflater, binding.layoutContainer, QuickAddFromSection1Reference(this)::invoke).showFeaturedCollection(it.data)
                    "grid" -> FeaturedCollectionGridSection(requireActivity(), inflater, binding.layoutContainer, QuickAddFromSection2Reference(this)::invoke).showFeaturedCollection(it.data)
                    "gallery_carousel" -> FeaturedCollectionCarouselSection(requireActivity(), inflater, binding.layoutContainer, QuickAddFromSection3Reference(this)::invoke).showFeaturedCollection(it.data)
                }
            }

            "Text block" -> {
                it.data?.let { data ->
                    AboutUsSection(requireActivity(), inflater, binding.layoutContainer).showAboutUs(data)
                }
            }

            "Newsletter" -> {
                // Shown only if MailChimp or Klaviyo is enabled. Its submit callback ends in
                // addSubscriberToNewsletter, and its error callback ends in showErrorSnack.
                it.data?.let { data ->
                    if (AppFeatures.isMailChimpEnabled || AppFeatures.isKlaviyoEnabled) NewsLetterSection(inflater, binding.layoutContainer, ShowErrorSnackReference(this)::invoke, NewsletterSubscribeReference(this)::invoke).showNewsLetter(data)
                }
            }

            "Featured product" -> {
                it.data?.let { data ->
                    FeaturedProductSection(requireActivity(), inflater, binding.layoutContainer).showFeaturedProduct(data, cartDatabase, preferences)
                }
            }

            "Offer carousel" -> {
                // Only a viewType of exactly "center" gives the carousel. Any other value, null
                // included, gives the slider; if data is null, nothing is added.
                if (it.data?.viewType == "center") OfferBannerCarouselSection(requireActivity(), inflater, binding.layoutContainer).showOfferBanner(it.data)
                else it.data?.let { data ->
                    OfferBannerSliderSection(requireActivity(), inflater, binding.layoutContainer).showOfferBanner(data)
                }
            }

            "Separator" -> {
                it.data?.let { data ->
                    SeparatorSection(inflater, binding.layoutContainer).showDivider(data)
                }
            }

            "Recently viewed" -> {
                it.data?.let { data ->
                    RecentlyViewedSection(requireActivity(), inflater, binding.layoutContainer, QuickAddFromBlock16Reference(this)::invoke).showRecentlyViewedProducts(data, recentProductsDatabase)
                }
            }

            "Blog" -> {
                BlogSection(requireActivity(), inflater, binding.layoutContainer).showBlogs(it.data)
            }

            "Collection list" -> {
                it.data?.let { data ->
                    CollectionSection(requireActivity(), inflater, binding.layoutContainer).showCollection(data)
                }
            }

            "Video" -> {
                it.data?.let { data ->
                    VideoSection(requireActivity(), inflater, binding.layoutContainer, videoPlayerList).showVideo(data)
                    // Set only after the section has been added, so initScrollAwareSection at the
                    // end of this call already sees it.
                    hasVideoSection = true
                }
            }

            "Instagram feed" -> {
                if (AppFeatures.isInstagramFeedEnabled) it.data?.let { data ->
                    InstagramSection(requireActivity(), inflater, binding.layoutContainer, restService, preferences).showInstagram(data)
                }
            }

            "Image banner" -> {
                it.data?.let { data ->
                    OfferBannerSection(requireActivity(), inflater, binding.layoutContainer).showOfferBanner(data)
                }
            }

            "Logo List" -> {
                it.data?.let { data ->
                    PopularBrandSection(requireActivity(), inflater, binding.layoutContainer).showPopularBrand(data)
                }
            }

            "Offer popup" -> {
                it.data?.let { data ->
                    OfferDialogSection(requireActivity(), preferences).showOfferDialog(data)
                }
            }

            "Flash text" -> {
                it.data?.let { data ->
                    FlashBarSection(requireActivity(), inflater, binding.layoutContainer, flashBarList).showFlashBar(data)
                    hasFlashTextSection = true
                }
            }
            "Slideshow" -> {
                it.data?.let { data ->
                    TopSliderSection(requireActivity(), inflater, binding.layoutContainer).showTopSlider(data)
                }
            }

            "Countdown timer" -> {
                // A null layout adds nothing. "with_image" picks the image variant; every other
                // non-null value picks the one without an image.
                val layout = it.data?.layout
                if (layout != null) {
                    if (layout == "with_image") CountdownTimerWithImageSection(requireActivity(), inflater, binding.layoutContainer).showLightingDeal(it.data)
                    else CountdownTimerWithoutImageSection(requireActivity(), inflater, binding.layoutContainer).showLightingDeal(it.data)
                }
            }

            "Metafield" -> {
                // The section view is set up first, then its value is fetched. On page types other
                // than account, the section is removed again by getMetaFieldDetails.
                it.data?.let { data ->
                    val metaField = MetaFieldSection(requireActivity(), inflater, binding.layoutContainer)
                    metaField.setMetaFieldSection()
                    getMetaFieldDetails(data, metaField)
                }
            }

            "Social media" -> {
                it.data?.let { data ->
                    SocialMediaSection(requireActivity(), inflater, binding.layoutContainer).showSocialMedia(data)
                }
            }

            "Trust badge" -> {
                it.data?.let { data ->
                    TrustBadgeSection(requireActivity(), inflater, binding.layoutContainer).showTrustBadge(data)
                }
            }

        }
        // Runs once per added section, so once a video or flash-text section exists, each later
        // section repeats the spacer step.
        initScrollAwareSection()
    }

    /**
     * A spacer of Utility.HEIGHT makes the content tall enough to scroll. Scrolling then fires the
     * listener, which runs the first play and flash checks without the user touching the screen.
     */
    private fun initScrollAwareSection() {
        if (hasVideoSection || hasFlashTextSection) {
            // Called before Utility.HEIGHT is read on the next lines, which size the spacer.
            Utility.getScreenSize(requireActivity())
            // A screen-high spacer lets the scroll view scroll once, so visibility checks run
            val spaceView = Space(requireActivity())
            spaceView.minimumHeight = Utility.HEIGHT
            binding.layoutContainer.addView(spaceView)

            // post waits for layout, so the spacer already has height.
            binding.layoutScrollView.post(SectionRunnable(this, spaceView, 0))
            // Called only when a video or flash-text section exists, after the spacer runnable has
            // been posted.
            listener?.initScrollAwareSection()
        }
    }

    /**
     * Hides the whole scroll view through beGone, so a page with no sections shows nothing from
     * this fragment.
     */
    private fun hideFragmentContainer() {
        binding.layoutScrollView.beGone()
    }

    /**
     * Reached from the newsletter section's callback. Offline, it shows the no-connection message
     * and sends nothing. When both services are enabled, MailChimp wins; with neither enabled,
     * nothing happens.
     */
    fun addSubscriberToNewsletter(email: String?, emailBinding: SectionNewsLetterBinding) {
        if (Utils.checkConnection(requireContext()).not()) run {
            showErrorSnack(BaseApplication.language?.noInternetConnection)
            return
        }
        if (AppFeatures.isMailChimpEnabled) callMailChimpEmailSubscription(email, emailBinding)
        else if (AppFeatures.isKlaviyoEnabled) callKlaviyoEmailSubscription(email, emailBinding)
    }

    /**
     * The host is built from the integration's mailchimp bc value followed by
     * AppFeatures.urlMailChimp, and a new RestClient is created for that URL on each call. The
     * subscriber is sent with SUBSCRIBED status to the configured list.
     */
    private fun callMailChimpEmailSubscription(subscriberEmail: String?, emailBinding: SectionNewsLetterBinding) {
        val url = "https://${mIntegration?.emailMarketing?.mailchimp?.bc}${AppFeatures.urlMailChimp}"
        mLoader.show()
        mViewModel.addSubscriberToNewsletter(
            RestClient(requireContext(), url).apiService, mIntegration?.emailMarketing?.mailchimp?.listId!!,
            MailChimpSubscriber(subscriberEmail, SubscriptionStatus.SUBSCRIBED)
        ) { success, exception ->
            // The result arrives on an IO thread, so the views are touched on the UI thread.
            activity?.runOnUiThread {
            mLoader.hide()
            if (success) {
                // The email field is cleared only on success; on failure the text stays so it can
                // be resent.
                emailBinding.etEmail.setText("")
                showErrorSnack("${BaseApplication.language?.email} subscribed successfully")
            } else showErrorSnack(exception?.message)
            }
        }
    }

    /**
     * Same flow as MailChimp, but the request carries AppFeatures.klaviyoKey and a one-item list
     * with the entered email, sent to the Klaviyo list id.
     */
    private fun callKlaviyoEmailSubscription(subscriberEmail: String?, emailBinding: SectionNewsLetterBinding) {
        mLoader.show()
        mViewModel.addSubscriberToKlaviyoNewsletter(
            mIntegration?.emailMarketing?.klaviyo?.listId, KlaviyoSubscriptionRequest(
                AppFeatures.klaviyoKey, listOf(KlaviyoUserEmail(subscriberEmail))
            )
        ) { success, exception ->
            activity?.runOnUiThread {
            mLoader.hide()
            if (success) {
                emailBinding.etEmail.setText("")
                showErrorSnack("${BaseApplication.language?.email} subscribed successfully")
            } else showErrorSnack(exception?.message)
            }
        }
    }

    /**
     * Used by featured-collection and recently-viewed sections. Offline, it shows the message and
     * returns. Otherwise it fetches product details by id with a GraphQL query and opens the quick
     * view on the UI thread.
     */
    fun onQuickAdd(productId: String?) {
        if (Utils.checkConnection(requireContext()).not()) return showErrorSnack(BaseApplication.language?.noInternetConnection)
        val query = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(productId))
        mLoader.show()
        detailsViewModel.getProductDetails2(query) { product ->
            activity?.runOnUiThread {
                mLoader.hide()
                handleProductDetails(product?.node)
            }
        }

    }

    /**
     * Both dialog actions dismiss the dialog first. Add to cart passes the cart model and buy-now
     * flag on, and view opens ProductDetailActivity with the product id under the "ProductKey"
     * extra.
     */
    private fun handleProductDetails(productDetails: ShopifyProductNode?) {
        quickViewDialog = ProductQuickViewDialog.Builder(requireContext())
            .productData(productDetails)
            .onProductAddToCart { cart, isBuyNow ->
                quickViewDialog?.dismiss()
                addProductToCart(cart, isBuyNow)
            }
            .onProductView {
                quickViewDialog?.dismiss()
                startActivity(Intent(requireContext(), ProductDetailActivity::class.java).putExtra("ProductKey", productDetails?.id))
            }.show()
    }

    /**
     * Runs on the IO dispatcher inside lifecycleScope, so the work is cancelled when the
     * fragment's lifecycle is destroyed. AddToCartResultHandler receives the outcome.
     */
    fun addProductToCart(cart: CartModel, isBuyNow: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            cartManager.performAddToCart(cart, isBuyNow, AddToCartResultHandler(this@CustomSectionsFragment))
        }
    }

    companion object {
        /**
         * These keys tie newInstance to getIntentData; a change to one must be made in both.
         */
        private const val ARGS_PAGE_TYPE = "ARGS_PAGE_TYPE"
        private const val ARGS_CUSTOM_PAGE = "ARGS_CUSTOM_PAGE"

        /** Scroll changes of the sections' scroll view (relay SectionScrollListener, action 0). */
        @JvmStatic
        @JvmName("onViewCreatedSetupMenu\$lambda\$1")
        fun onSectionsScrolled(fragment: CustomSectionsFragment, view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            fragment.onViewScrolled()
        }

        /**
         * Posted after the spacer is laid out (relay SectionRunnable, action 0). Scrolling to y=1
         * fires the scroll listener, which runs the first visibility check; then the spacer is
         * removed, and scrollX is kept.
         */
        @JvmStatic
        @JvmName("onViewCreatedSetupMenu\$lambda\$0")
        fun removeSpacerAfterScroll(fragment: CustomSectionsFragment, spaceView: Space) {
            fragment.binding.layoutScrollView.scrollTo(fragment.binding.layoutScrollView.scrollX, 1)
            fragment.binding.layoutContainer.removeView(spaceView)
        }

        /**
         * customPage matters only for PageType.CustomPage, where it selects the entry in
         * BaseApplication.customPages; it is stored even when null.
         */
        fun newInstance(pageType: PageType, customPage: String? = null): CustomSectionsFragment {
            return CustomSectionsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_PAGE_TYPE, pageType)
                    putString(ARGS_CUSTOM_PAGE, customPage)
                }
            }
        }
    }

    /**
     * Used for success text as well as errors. A null or empty message shows nothing, so an
     * exception without a message fails silently. The snackbar text uses the app's subheading font
     * when one is set.
     */
    fun showErrorSnack(message: String?) {
        val root = binding.root
        if (!message.isNullOrEmpty()) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        }
    }

    /**
     * Customer meta fields are fetched only on the account page; on any other page, the view
     * already added by the section is removed.
     */
    private fun getMetaFieldDetails(data: AppSectionData, metaField: MetaFieldSection) {
        when (pageType) {
            PageType.AccountPage -> getCustomersMetaField(data, metaField)
            else -> metaField.removeView()
        }
    }

    private fun getCustomersMetaField(data: AppSectionData, metaField: MetaFieldSection) {
        // The query combines the customer access token stored in preferences with the section's
        // namespace and key.
        val query = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.getCustomersMetaFields(preferences.getAccessToken(), data.namespace, data.key))
        // The value goes straight to the section; unlike the newsletter paths, this callback does
        // not switch to the UI thread here.
        metaFieldViewModel.getCustomerMetaFields(query) { getCustomerValue ->
            metaField.setMetaFieldValue(getCustomerValue)
        }
    }

    /**
     * Implemented by a host that needs to know when scroll-aware sections were set up, for example
     * to run its own visibility checks.
     */
    interface SectionsScrollListener {
        fun initScrollAwareSection()
    }
}
