/*
 * Runs the dashboard's cart tab and hands almost all cart work to a lazily built CartScreen.
 * CartScreen shares cartProductList, cartAdapter, the view model and the database with this
 * fragment. onViewCreated builds the adapter, wires the views and click relays, starts the
 * optional Truecaller helper, and then observes the view model, whose results go straight to
 * CartScreen. Click relays reach the companion's static handlers, which call back into the
 * fragment or its CartScreen. Before openCheckout starts the web page, checkout may first pass
 * through the login launcher, the address-list launcher or the address dialog. The companion keeps
 * one cached instance, which onDestroy and killInstance clear.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getMailingAddress
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.databinding.FragmentCartBinding
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.LogBaseResponse
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressForCheckout
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.ui.address.AddUpdateAddressDialog
import com.bratelor.shopifymobileapp.ui.address.AddressListActivity
import com.bratelor.shopifymobileapp.ui.cart.CartCheckout
import com.bratelor.shopifymobileapp.ui.cart.CartIntentExtras
import com.bratelor.shopifymobileapp.ui.cart.CartScreen
import com.bratelor.shopifymobileapp.ui.cart.CartTypes
import com.bratelor.shopifymobileapp.ui.cart.CartViews
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartViewModel
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartAdapter
import com.bratelor.shopifymobileapp.ui.cart.changeProductQuantityAtCart
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.BaseOnCartGift
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.FreeGiftMotivatorDialog
import com.bratelor.shopifymobileapp.ui.commons.FrequencyClickListener
import com.bratelor.shopifymobileapp.ui.commons.MultiTargetClickListener
import com.bratelor.shopifymobileapp.ui.commons.QuickViewCartClickListener
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType
import com.bratelor.shopifymobileapp.ui.customSections.SectionRunnable
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productOptions.ProductOptionsDetailsDialog
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import truecaller.TrueCallerHelper
import kotlin.jvm.internal.Ref

/**
 * The cart tab of the dashboard: the same cart and checkout as ShoppingCartActivity, inside the
 * dashboard's toolbar and tabs. newInstance hands back one shared instance until it is cleared.
 */
class CartFragment : Fragment() {

    /**
     * Set in onCreateView, so reading it earlier throws; it is not cleared when the view goes
     * away.
     */
    internal lateinit var binding: FragmentCartBinding

    /**
     * The lazy injectors resolve their dependency on first access, so none of these is created
     * until the cart first needs it.
     */
    internal val database: CartContract by lazy { CartContractInjector(this, null, null).invoke() as CartContract }
    private val currencyUtils: CurrencyUtils by lazy { CurrencyUtilsInjector(this, null, null).invoke() as CurrencyUtils }
    /**
     * The loader takes the host activity as a parameter, so the first access must come after the
     * fragment is attached.
     */
    private val mLoader: ProgressUtil by lazy { ProgressUtilInjector(this, null) { parametersOf(requireActivity()) }.invoke() as ProgressUtil }

    private val preferences: SharedPreferences by lazy { SharedPreferencesInjector(this, null, null).invoke() as SharedPreferences }
    private val userAccountUtils: UserAccountUtils by lazy { UserAccountUtilsInjector(this, null, null).invoke() as UserAccountUtils }

    /** The add-on services' clients (the cart's add-on calls go through the view model). */
    @Suppress("unused")
    private val restService: RestServiceProvider by lazy { RestServiceProviderInjector(this, null, null).invoke() as RestServiceProvider }
    /**
     * Built lazily, on the first access in listenToViewModel or through CartScreen.
     */
    private val mViewModel: ShoppingCartViewModel by lazy {
        ShoppingCartViewModelCreator(this, null, CartFragmentProvider(this), null, null).invoke() as ShoppingCartViewModel
    }
    /**
     * Needs a context, so it is only valid once the fragment is attached.
     */
    internal val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    /**
     * CartAdapter and CartScreen get this same list object, so lines that CartScreen changes are
     * the ones the adapter shows.
     */
    internal val cartProductList = ArrayList<CartModel>()
    /**
     * Assigned in setupCartData, which runs before initViews, because CartScreen reads the adapter
     * through its lambda and an unassigned lateinit would throw.
     */
    internal lateinit var cartAdapter: CartAdapter

    /**
     * Read once, when the fragment object is constructed: the data of the first entry of the
     * application-wide cart, or null if there is none. Because newInstance caches the fragment,
     * this keeps the value from when the fragment was created.
     */
    private val cartData = BaseApplication.cart?.getOrNull(0)?.data
    /**
     * Stays null when the Truecaller feature is off, and checkout then receives a null helper.
     */
    private var trueCallerHelper: TrueCallerHelper? = null
    /**
     * Replaced by the profile map when Truecaller returns one, then passed to the address dialog
     * to prefill it.
     */
    private var trueCallerData = hashMapOf<String, String>()

    /** The cart logic this tab shares with ShoppingCartActivity, with this tab's views and Gson types. */
    private val cart: CartScreen by lazy {
        // A single map type serves as the properties type for cart details, checkout and draft
        // orders alike.
        val propertiesType = object : TypeToken<HashMap<String?, Any?>>() {}.type
        // The views, activity and adapter are passed as lambdas, so CartScreen reads the current
        // binding and adapter each time instead of holding them from construction.
        CartScreen(
            host = { requireActivity() },
            views = { CartViews(binding.root, binding.layoutCart, binding.stickyView, binding.cartOfferBar, binding.tvOfferBar, binding.layoutPlaceHolder, binding.btnCheckout, binding.btnStoreCredit) },
            lines = cartProductList,
            adapter = { cartAdapter },
            viewModel = mViewModel,
            database = database,
            currencyUtils = currencyUtils,
            preferences = preferences,
            types = CartTypes(
                addFreeGiftsToCart = CartFragmentAddFreeGiftsToCartTypeToken().type,
                addToCartFreeGift = CartFragmentAddToCartFreeGiftTypeToken().type,
                createFreeGiftArrayList = CartFragmentCreateFreeGiftArrayListTypeToken().type,
                cartDetailsProperties = propertiesType,
                checkoutGifts = CartFragmentOnRemoveProductListTypeToken().type,
                checkoutProperties = propertiesType,
                draftOrderGifts = CartFragmentCreateDraftOrderRequestBodyTypeToken().type,
                draftOrderProperties = propertiesType,
            ),
            sendDataToLogBase = { sendDataToLogBase() },
            openCheckout = ::openCheckout,
        )
    }

    /** The checkout page; its result is not needed. */
    private val checkoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CartFragmentActivityResultCallback)
    /**
     * The launchers are registered as field initializers so they exist before the fragment is
     * created, as the Activity Result API requires.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A successful login goes straight on to choosing a delivery address; any other result
            // ends the flow.
            if (it.resultCode == AppCompatActivity.RESULT_OK) runLoadAddresses()
        }
    /**
     * Receives the address picked in AddressListActivity and adds it to the checkout.
     */
    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            // A result without an intent, or one that is not RESULT_OK, leaves the checkout
            // unchanged.
            if (result.resultCode != AppCompatActivity.RESULT_OK) return@registerForActivityResult
            (CartIntentExtras.getSelectedAddress(data) as? AddressEdge)?.node?.getMailingAddress()?.let { addAddressToCheckout(it) }
        }

    /**
     * Inflates without a parent; the returned root becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCartBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Order matters: the adapter is built before the views that use it, and the observers come
     * last so that values LiveData delivers on subscription find the views ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCartData()
        initViews()
        initTrueCaller()
        listenToViewModel()
    }

    /**
     * Clears the cached instance without checking that it is this fragment.
     */
    override fun onDestroy() {
        // Clearing the shared reference makes the next newInstance build a new fragment.
        if (instance != null) {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * The adapter's callbacks carry either the line itself or its position in cartProductList,
     * depending on the action.
     */
    private fun setupCartData() {
        cartAdapter = CartAdapter(
            cartProductList,
            { onRemoveProduct(it) },
            { position, increase -> updateProductQuantity(position, increase) },
            { onOpenProduct(it) },
            { onGiftCardClick(it) },
            { showProductOptionDialog(it) },
        )
        binding.layoutCart.listCartItems.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutCart.listCartItems.adapter = cartAdapter
    }

    /**
     * The numeric argument of each relay selects which companion handler it calls, as noted on
     * those handlers.
     */
    private fun initViews() {
        with(binding.layoutCart) {
            btnApplyDiscount.setOnClickListener(CartOrProductClickRelay(this@CartFragment, 0))
            ivRemoveCode.setOnClickListener(CartOrProductClickRelay2(this@CartFragment, 0))
            cardGiftDetails.setOnClickListener(QuickViewCartClickListener(this@CartFragment, 1))
        }
        // The last lambda lets CartScreen check that the fragment is still added before it touches
        // the UI.
        cart.initViews(cartData, CartToggleCheckRelay(), LogBaseInterface()) { isAdded }
        binding.btnCheckout.setOnClickListener(CartOrRechargeClickRelay(this, 0))
        binding.cartOfferBar.setOnClickListener(FrequencyClickListener(this, 1))
        binding.layoutPlaceHolder.buttonPlaceHolder.setOnClickListener(MultiTargetClickListener(this, 1))
        // Replaces the container's content on each view creation, so a recreated view does not
        // stack a second sections fragment.
        childFragmentManager.beginTransaction()
            .replace(binding.layoutCart.customSectionsContainer.id, CustomSectionsFragment.newInstance(PageType.CartPage))
            .commit()
    }

    /**
     * Observing with viewLifecycleOwner drops these observers when the view is destroyed and
     * registers them again with the next view.
     */
    private fun listenToViewModel() {
        with(mViewModel) {
            cartProducts.observe(viewLifecycleOwner) { handleCartDatabase(it) }
            loaderLiveData.observe(viewLifecycleOwner) { handleLoader(it) }
            getCartDetailsResponse.observe(viewLifecycleOwner) { handleGetCartDetailsResponse(it) }
            cartCheckoutResponse.observe(viewLifecycleOwner) { handleCartCheckoutResponse(it) }
            checkoutGenerateResponse.observe(viewLifecycleOwner) { handleCheckoutGenerateResponse(it) }
            draftOrderResponse.observe(viewLifecycleOwner) { handleDraftOrderResponse(it) }
            // An error first hides the loader so the snackbar does not appear under a spinner that
            // never ends.
            errorResponse.observe(viewLifecycleOwner) {
                handleLoader(false)
                binding.root.snack(it.message)
            }
        }
    }

    /**
     * When the feature is off, trueCallerHelper stays null and checkout carries on without
     * Truecaller.
     */
    private fun initTrueCaller() {
        if (!AppFeatures.isTrueCallerEnabled) return
        trueCallerHelper = TrueCallerHelper.Builder(requireActivity()).apply {
            // A fetched profile is stored and then opens the guest address dialog prefilled with
            // it.
            onProfileFetched = { data ->
                trueCallerData = data
                getAddressWithoutUserSession()
            }
            listener = { CartFragmentInitTrueCallerLambda(it) }
        }.build()
    }

    /** The result of the Truecaller screen, passed on by DashboardActivity (request code 100). */
    fun onTrueCallerResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Does nothing when the helper was never built.
        trueCallerHelper?.onActivityResult(requestCode, resultCode, data)
    }

    // ---- Cart lines

    internal fun handleCartDatabase(list: List<CartModel>) = cart.handleCartDatabase(list)

    /**
     * Writes the changed line to the database; the screen changes only when a new list reaches
     * handleCartDatabase.
     */
    internal fun updateProduct(model: CartModel) {
        database.updateCart(model)
    }

    /**
     * The local `cart` here is the line at position, which shadows the CartScreen property; a
     * position outside the list does nothing.
     */
    internal fun updateProductQuantity(position: Int, shouldIncrease: Boolean) {
        val cart = cartProductList.getOrNull(position) ?: return
        // The quantity change runs on the IO dispatcher, and its callback is moved back to the UI
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The result is applied only while the fragment is still added, so a callback that
            // arrives after the tab is gone is dropped.
            mViewModel.changeProductQuantityAtCart(cart, shouldIncrease) { success, quantity, message ->
                activity?.runOnUiThread { if (isAdded) applyProductQuantityUpdate(success, shouldIncrease, position, quantity, message) }
            }
        }
    }

    internal fun onRemoveProduct(product: CartModel) = removeProductFromCart(product)

    internal fun onOpenProduct(product: CartModel) {
        startActivity(Intent(requireContext(), ProductDetailActivity::class.java).putExtra("ProductKey", product.productId))
    }

    internal fun onGiftCardClick(product: CartModel) = cart.onGiftCardClick(product)

    /**
     * A stale position outside the list opens nothing.
     */
    internal fun showProductOptionDialog(position: Int) {
        val model = cartProductList.getOrNull(position) ?: return
        ProductOptionsDetailsDialog.newInstance(model).show(childFragmentManager, ProductOptionsDetailsDialog::class.java.simpleName)
    }

    internal fun callCartPerformApi(quantity: Int) {
        mViewModel.callCartPerformApi(Utils.getCartPerformRequestBody(quantity))
    }

    /**
     * Reads the last line in the database that is not a free gift; when there is none, null is
     * passed to abandonedCartBody.
     */
    internal fun sendLatestProductToAbandonedCart() {
        val latest = database.getAllProductsFromCart().lastOrNull { !it.isFreeGift }
        mViewModel.sendAbandonedCartTags(preferences.getAppEmblem(), CartCheckout.abandonedCartBody(latest, preferences))
    }

    /**
     * Builds the parameters from the lines currently shown, not from the database.
     */
    internal fun sendDataToLogBase() =
        sendDataToLogBase(CartCheckout.logBaseParams(cartProductList, CartFragmentSendDataToLogBaseTypeToken().type))

    /** The pickup page's answer: the location or delivery chosen. */
    inner class LogBaseInterface {
        // JavaScript calls arrive off the main thread, so the value is stored on the UI thread;
        // null or missing JSON sets the response to null.
        @JavascriptInterface
        fun onInStorePickupLocalDelivery(json: String?) {
            activity?.runOnUiThread {
                cart.logBaseResponse = json?.let { BaseApplication.gson.fromJson<LogBaseResponse?>(it, CartFragmentInStorePickupLocalDeliveryTypeToken().type) }
            }
        }
    }

    // ---- Volume discounts and checkout

    internal fun handleGetCartDetailsResponse(response: GetCartDetailsResponse?) = cart.handleGetCartDetailsResponse(response)

    internal fun addAddressToCheckout(address: Storefront.MailingAddressInput) = cart.addAddressToCheckout(address)

    internal fun handleCartCheckoutResponse(data: CreateCartData?) = cart.handleCartCheckoutResponse(data)

    internal fun handleCheckoutGenerateResponse(response: GraphQLResponseBody<out CheckOutResponseData?>?) = cart.handleCheckoutGenerateResponse(response)

    internal fun handleDraftOrderResponse(response: DraftOrderResponse?) = cart.handleDraftOrderResponse(response)

    /**
     * Passed to CartScreen, which calls it once a checkout URL exists; the extras tell
     * WebViewActivity which kind of checkout it shows.
     */
    private fun openCheckout(url: String, checkoutId: String?, isGraphQLCheckout: Boolean, isDraftOrderCheckout: Boolean) {
        Timber.d("Checkout ==> $url")
        checkoutLauncher.launch(
            Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("webUrl", url)
                .putExtra("title", getString(R.string.lbl_checkout))
                .putExtra("isGraphQLCheckout", isGraphQLCheckout)
                .putExtra("checkoutID", checkoutId)
                .putExtra(WebViewActivity.IS_DRAFT_ORDER_CHECKOUT, isDraftOrderCheckout)
        )
    }

    /**
     * Called from the view model's loader state and from the error observer.
     */
    internal fun handleLoader(isLoading: Boolean) {
        if (isLoading) mLoader.show() else mLoader.hide()
    }

    /**
     * The dialog is held in a reference so the callback built inside the same builder chain can
     * reach the dialog it belongs to.
     */
    private fun getAddressWithoutUserSession() {
        val addressDialog = Ref.ObjectRef<AddUpdateAddressDialog>()
        addressDialog.element = AddUpdateAddressDialog.Builder(requireActivity())
            .setAddressState(AddressForCheckout)
            .passTrueCallerData(trueCallerData)
            .onAddCheckoutAddress { CartFragmentGetAddressWithoutUserSessionLambda(addressDialog, this).invoke(it) }
            .show()
    }

    /**
     * The result arrives in addressLauncher, which adds the chosen address to the checkout.
     */
    private fun runLoadAddresses() {
        addressLauncher.launch(Intent(requireContext(), AddressListActivity::class.java).putExtra("isFromCart", true))
    }

    /**
     * CartScreen decides which of the supplied paths to take from the Truecaller helper and the
     * login option.
     */
    private fun checkout() = cart.checkout(trueCallerHelper, { userAccountUtils.loginOption },
        pickAddress = { runLoadAddresses() },
        logIn = { loginLauncher.launch(requireContext().loginScreenIntent(LoginRoutes.OnResultRoute)) },
        enterAddress = { getAddressWithoutUserSession() },
    )

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CartFragment? = null

        // Only drops the cached reference; a fragment already shown is not removed.
        fun killInstance() {
            if (instance != null) {
                instance = null
            }
        }

        // Returns the cached fragment even if it is already attached elsewhere, so callers must
        // not add it twice.
        fun newInstance(): CartFragment {
            // Repeated calls return the same object until onDestroy or killInstance clears it.
            if (instance == null) {
                instance = CartFragment()
            }
            return instance!!
        }

        /** The fragment a cart view belongs to. */
        private fun fragmentOf(view: View): CartFragment? = runCatching { FragmentManager.findFragment<CartFragment>(view) }.getOrNull()

        /** Checkout (relay CartOrRechargeClickRelay, 0). */
        @JvmStatic
        fun onConfirmViewClicked(fragment: CartFragment, view: View) = fragment.checkout()

        /** Applies the discount code entered (relay CartOrProductClickRelay, 0). */
        @JvmStatic
        fun onActionViewClicked(fragment: CartFragment, view: View) = fragment.cart.applyDiscount()

        /** Removes the discount code (relay CartOrProductClickRelay2, 0). */
        @JvmStatic
        fun onSecondaryViewClicked(fragment: CartFragment, view: View) = fragment.cart.removeDiscount()

        /** The terms box enables checkout (relay CartToggleCheckRelay). */
        @JvmStatic
        fun onToggleCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // A view that is not inside a CartFragment yields null here, and the change is
            // ignored.
            fragmentOf(buttonView)?.binding?.btnCheckout?.checkAvailability(isChecked)
        }

        /** The same as onToggleCheckedChanged, for the relay CartOptionCheckRelay. */
        @JvmStatic
        fun onOptionCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = onToggleCheckedChanged(buttonView, isChecked)

        /** The same as onToggleCheckedChanged, for the relay CartSelectionCheckRelay. */
        @JvmStatic
        fun onSelectionCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = onToggleCheckedChanged(buttonView, isChecked)

        /** The offer bar: look for more products to reach the gift (relay FrequencyClickListener, 1). */
        @JvmStatic
        @JvmName("addMenuProvider\$lambda\$0")
        fun onOfferBarClick(fragment: CartFragment, view: View) {
            // Opens the search screen whatever the offer bar shows.
            Utils.startNewActivity(fragment.requireContext(), Intent(fragment.requireContext(), SearchActivity::class.java))
        }

        /** The cart's gift card: pick the gifts of the reached cart offers (relay QuickViewCartClickListener, 1). */
        @JvmStatic
        @JvmName("addMenuProvider\$lambda\$1")
        fun onClaimCartGiftClick(fragment: CartFragment, view: View): Unit = with(fragment) {
            // The offers are worked out from the subtotal of the lines shown now and copied before
            // the dialog gets them.
            val offers = CartCheckout.copyOf(cart.claimableCartOffers(CartCheckout.subtotal(cartProductList)))
            // When no cart offer is reached, no dialog opens.
            if (offers.isEmpty()) return@with
            // Each gift picked from each offer is posted to the root view as its own
            // SectionRunnable, which inserts it through addCartGift.
            FreeGiftMotivatorDialog.Builder(requireActivity())
                .motivatorData(BaseOnCartGift(offers))
                .onGiftAddToCart { picked ->
                    picked.forEach { offer ->
                        CartCheckout.pickedGifts(offer).forEach { binding.root.post(SectionRunnable(fragment, CartCheckout.giftLine(it, offer, null), 1)) }
                    }
                }
                .show()
        }

        /** Stores one picked cart gift (relay SectionRunnable, 1). */
        @JvmStatic
        @JvmName("addMenuProvider\$lambda\$1\$lambda\$0")
        fun addCartGift(gift: CartModel, fragment: CartFragment) {
            // Only inserts the line into the database; this handler does not touch the shown list.
            fragment.database.insertData(gift)
        }

        /** The empty cart's button goes to the categories (relay MultiTargetClickListener, 1). */
        @JvmStatic
        @JvmName("addMenuProvider\$lambda\$2\$lambda\$0")
        fun onContinueShoppingClick(fragment: CartFragment, view: View) {
            (fragment.activity as? DashboardActivity)?.loadCollectionFragment()
        }
    }
}
