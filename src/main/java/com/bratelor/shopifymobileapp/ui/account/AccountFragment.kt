/*
 * Shows the account tab. It reads login state and customer details from SharedPreferences, feature
 * switches from AppFeatures, and currencies, order lookups and recently viewed products from view
 * models and the database through LiveData observers bound to the view lifecycle. refresh rebuilds
 * the header and the menu list in place, and runs when the view is created, when the tab is shown
 * again and after a successful login. Clicks arrive through small relay objects that call back
 * into internal or companion methods. Order tracking and quick add show a loader that the matching
 * response or error handler hides. The companion keeps one shared instance until onDestroy or
 * killInstance clears it.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserFirstName
import com.bratelor.shopifymobileapp.commons.extensions.getUserLastName
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyDetails
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.FragmentAccountBinding
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.account.adapters.AccountMenusAdapter
import com.bratelor.shopifymobileapp.ui.account.adapters.RecentlyViewedProductsAdapter
import com.bratelor.shopifymobileapp.ui.account.logout.LogoutConfirmationDialog
import com.bratelor.shopifymobileapp.ui.account.multicurrencies.CountrySelectionDialog
import com.bratelor.shopifymobileapp.ui.address.AddressListActivity
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderEmailSearchActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import com.bratelor.shopifymobileapp.ui.orders.MyOrdersActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.recharge.RechargeSubscriptionsActivity
import com.bratelor.shopifymobileapp.ui.rewards.RewardsActivity
import com.bratelor.shopifymobileapp.ui.wallet.transactions.WalletActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * The account tab (Dashboard position 5, or AccountActivity when "account" is no bottom tab): the
 * customer's name and email or, for a guest, the login card; the menu (orders, addresses, order
 * tracking, subscriptions, rewards, wallet, logout); the currency picker; recently viewed products; the store's account
 * sections. Tabs are hidden and shown, not recreated, so it refreshes when it is shown again.
 */
class AccountFragment : Fragment() {

    /**
     * lateinit because it exists only from onCreateView on. refresh and showMessage check
     * isInitialized, since they can be reached before the view exists.
     */
    internal lateinit var binding: FragmentAccountBinding

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so this must be first read on one thread only; it
     * is, because its first use is in onViewCreated on the main thread.
     */
    private val mViewModel: AccountViewModel by lazy(
        LazyThreadSafetyMode.NONE, AccountViewModelInitializer(this, null, FragmentProvider(this), null, null)
    )
    private val productDetailsViewModel: ProductDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE, ProductDetailsViewModelInitializer(this, null, ViewModelFragmentProvider1(this), null, null)
    )
    private val orderTrackerViewModel: OrderTrackerViewModel by lazy(
        LazyThreadSafetyMode.NONE, OrderTrackerViewModelProvider(this, null, ViewModelFragmentProvider3(this), null, null)
    )
    private val preferences: SharedPreferences by lazy(SharedPreferencesProvider(this, null, null))
    private val userAccount: UserAccountUtils by lazy(UserAccountUtilsProvider(this, null, null))
    private val currencyUtils: CurrencyUtils by lazy(CurrencyUtilsProvider(this, null, null))
    private val photoLoader: PhotoLoader by lazy(PhotoLoaderProvider(this, null, null))
    /**
     * Takes requireActivity() as a parameter, so the first access must happen while the fragment
     * is attached.
     */
    private val mLoader: ProgressUtil by lazy(ProgressUtilProvider(this, null) { parametersOf(requireActivity()) })
    /**
     * Also built with the hosting activity, on first use from the quick-view add-to-cart callback.
     */
    private val cartManager: AddToCartController by lazy(AddToCartControllerProvider(this, null) { parametersOf(requireActivity()) })
    private val recentlyViewedProducts: RecentlyViewedProductsContract by lazy(RecentlyViewedProductsContractProvider(this, null, null))

    /**
     * The same list object is handed to AccountMenusAdapter. refresh clears and refills it in
     * place so the adapter keeps seeing it.
     */
    private val menus = arrayListOf<MyAccount>()
    private var menusAdapter: AccountMenusAdapter? = null
    /**
     * Kept so the dialog's own callbacks can dismiss it before acting.
     */
    private var quickViewDialog: ProductQuickViewDialog? = null
    private var orderTrackerDialog: OrderTrackerDialog? = null

    /** Login opened from the login card; a customer who logged in sees the tab refreshed. */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a field initializer because AndroidX requires result launchers to be
        // registered before the fragment is created. A cancelled login changes nothing.
        if (it.resultCode == Activity.RESULT_OK) refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the observers are attached, since the observers write to views and
        // to the adapter it sets up.
        initViews()
        setupCustomSections()
        listenToViewModel()
        refresh()
        // The result comes back through the appCurrencies observer, which decides whether the
        // currency card is shown.
        mViewModel.getAppCurrencies()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden tabs keep their view, so this is where login changes and switch changes made
        // elsewhere are picked up.
        if (!hidden) refresh()
    }

    override fun onDestroy() {
        // Clearing the shared reference makes the next newInstance build a new fragment.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun initViews() {
        // Uses the store's own label when one is set, else the bundled string.
        binding.buttonLogin.text = BaseApplication.language?.loginButton ?: getString(R.string.lbl_login)
        binding.buttonLogin.setOnClickListener(AccountClickDispatcher(this, 0))
        binding.cardMultiCurrency.setOnClickListener(AccountProductClickListener(this, 0))

        menusAdapter = AccountMenusAdapter(menus, AccountItemSelectHandler(this))
        binding.listAccount.layoutManager = LinearLayoutManager(requireContext())
        binding.listAccount.adapter = menusAdapter

        binding.listRecentlyViewedProducts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        showSelectedCurrency()
    }

    /** The store's account sections (BaseApplication.account) below the menu. */
    private fun setupCustomSections() {
        // Adds the sections only when the first account entry has custom sections; otherwise the
        // container stays empty.
        if (BaseApplication.account?.getOrNull(0)?.data?.customSections.isNullOrEmpty()) return
        childFragmentManager.beginTransaction()
            .replace(binding.customSectionsContainer.id, CustomSectionsFragment.newInstance(PageType.AccountPage))
            .commit()
    }

    private fun listenToViewModel() {
        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // not doubled when it is recreated.
        mViewModel.appCurrencies.observe(viewLifecycleOwner, AccountFragmentObserver(HandleAppCurrenciesReference(this)))
        mViewModel.errorResponse.observe(viewLifecycleOwner, AccountFragmentObserver(HandleApiErrorReference1(this)))
        orderTrackerViewModel.orderDetails.observe(viewLifecycleOwner, AccountFragmentObserver(HandleOrderDetailsReference(this)))
        orderTrackerViewModel.emailOrderSearch.observe(viewLifecycleOwner, AccountFragmentObserver(HandleEmailOrderSearchReference(this)))
        orderTrackerViewModel.errorResponse.observe(viewLifecycleOwner, AccountFragmentObserver(HandleApiErrorReference2(this)))
        // Each database emission rebuilds the recently viewed row.
        recentlyViewedProducts.recentlyViewedProducts.observe(viewLifecycleOwner, AccountFragmentObserver(::showRecentlyViewed))
    }

    /** The profile or the login card, and the menu that goes with it. */
    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {
        if (!::binding.isInitialized) return
        val loggedIn = preferences.isLoggedIn()
        if (loggedIn) {
            binding.profileDetailsLayout.beVisible()
            binding.cardLoginExperience.beGone()
            // Trimmed so that a missing last name leaves no trailing space: "Ann" and "" give
            // "Ann".
            binding.tvUserName.text = "${getUserFirstName(preferences)} ${getUserLastName(preferences)}".trim()
            binding.tvUserEmail.text = getUserEmail(preferences)
        } else {
            binding.profileDetailsLayout.beGone()
            binding.cardLoginExperience.beVisible()
        }
        // Menu order is fixed by the add order below. A guest with order tracking on and a tracker
        // key set sees only TrackOrder. A logged-in customer with every feature on sees Orders,
        // Addresses, TrackOrder, Subscriptions, Rewards, Wallet and Logout.
        menus.clear()
        if (loggedIn) {
            menus.add(MyAccount.MyOrders)
            menus.add(MyAccount.MyAddresses)
        }
        // Order tracking is offered to guests too, but only when the tracker key is present.
        if (AppFeatures.isOSTEnabled && !AppFeatures.orderTrackerKey.isNullOrEmpty()) menus.add(MyAccount.TrackOrder)
        if (loggedIn && AppFeatures.isRechargeEnabled) menus.add(MyAccount.Subscriptions)
        if (loggedIn && (AppFeatures.isGrowaveEnabled || AppFeatures.isYotPoLoyaltyEnabled || AppFeatures.isGlowLoyaltyEnabled)) {
            menus.add(MyAccount.Rewards)
        }
        // Either wallet provider shows the same menu entry.
        if (loggedIn && (AppFeatures.isRewardifyEnabled || AppFeatures.isCreditYardsEnabled)) menus.add(MyAccount.Wallet)
        if (loggedIn) menus.add(MyAccount.Logout)
        menusAdapter?.notifyDataSetChanged()
    }

    /** Called when the order-tracking app turns out to be off (Dashboard's disableOST). */
    @SuppressLint("NotifyDataSetChanged")
    fun removeOSTMenuIfAlreadyIncluded() {
        // remove returns false when the entry was not listed, so the adapter is redrawn only on a
        // real change.
        if (menus.remove(MyAccount.TrackOrder)) menusAdapter?.notifyDataSetChanged()
    }

    internal fun onAccountItemSelect(item: MyAccount) {
        when (item) {
            MyAccount.MyOrders -> startActivity(Intent(requireContext(), MyOrdersActivity::class.java))
            MyAccount.MyAddresses -> startActivity(Intent(requireContext(), AddressListActivity::class.java))
            MyAccount.TrackOrder -> openOrderTracker()
            MyAccount.Wallet -> startActivity(Intent(requireContext(), WalletActivity::class.java))
            MyAccount.Subscriptions -> startActivity(Intent(requireContext(), RechargeSubscriptionsActivity::class.java))
            MyAccount.Rewards -> startActivity(Intent(requireContext(), RewardsActivity::class.java))
            MyAccount.Logout -> openLogoutDialog()
        }
    }

    /** Logging out clears the customer; the dashboard then restarts on the account tab. */
    private fun openLogoutDialog() {
        val dialog = LogoutConfirmationDialog()
        dialog.listenToEvent { loggedOut ->
            if (loggedOut) {
                // finishAffinity closes every activity of the task, so the new dashboard, started
                // with "from" set to "Account", is left alone, with the logged-out state.
                startActivity(Intent(requireContext(), DashboardActivity::class.java).putExtra("from", "Account"))
                requireActivity().finishAffinity()
            }
        }
        dialog.show(childFragmentManager, LogoutConfirmationDialog.ARGS_LOGOUT_TAG)
    }

    private fun openLogin() {
        // The OnResultRoute makes login return a result to loginLauncher; the login option is
        // passed along from UserAccountUtils.
        loginLauncher.launch(
            requireContext().loginScreenIntent(LoginRoutes.OnResultRoute).putExtra("loginOption", userAccount.loginOption)
        )
    }

    // ---- order tracking (T2): an order number and email open its tracking, an email alone its orders

    private fun openOrderTracker() {
        // Offline, only a message is shown and the dialog stays open. With an empty order id the
        // email's orders are fetched from page 1; otherwise the single order is looked up by
        // number and email.
        orderTrackerDialog = OrderTrackerDialog.Builder(requireContext()).onFindOrder { orderId, email ->
            if (!Utils.checkConnection(requireContext())) return@onFindOrder showMessage(BaseApplication.language?.noInternetConnection)
            mLoader.show()
            if (orderId.isEmpty()) orderTrackerViewModel.getEmailOrders(email, 1)
            else orderTrackerViewModel.getOrderByEmail(orderId, email)
        }.show()
    }

    internal fun handleOrderDetailsResponse(detail: OrderDetail?) {
        mLoader.hide()
        // A null detail hides the loader but keeps the dialog open, so the customer can correct
        // the input.
        detail ?: return
        orderTrackerDialog?.dismiss()
        startActivity(Intent(requireContext(), OrderTrackerActivity::class.java).putExtra("orderDetail", detail))
    }

    internal fun handleEmailOrderSearchResponse(response: OrderEmailSearchResponse?) {
        mLoader.hide()
        // As with order details, a null result leaves the dialog open.
        response ?: return
        orderTrackerDialog?.dismiss()
        startActivity(Intent(requireContext(), OrderEmailSearchActivity::class.java).putExtra("emailSearch", response))
    }

    /**
     * Receives the errors of both view models. An error with no message only hides the loader,
     * because showMessage skips empty text.
     */
    internal fun handleAPIError(error: Throwable?) {
        mLoader.hide()
        showMessage(error?.message)
    }

    // ---- currencies (A4)

    /** The store's currencies; the picker card shows only when there is a choice. */
    internal fun handleAppCurrenciesResponse(currencies: ArrayList<MultiCurrencyPojo>?) {
        // A null list counts as empty, which hides the currency card.
        currencyUtils.currencies = currencies ?: arrayListOf()
        if (currencyUtils.currencies.isNotEmpty()) binding.cardMultiCurrency.beVisible() else binding.cardMultiCurrency.beGone()
        showSelectedCurrency()
    }

    private fun openCurrencyPicker() {
        // A currency without a rate is ignored, and the previous choice stays.
        CountrySelectionDialog.Builder(requireContext()).onCurrencySelected { currency ->
            currency.rate?.let { applyCurrency(currency, it) }
        }.show()
    }

    /** Prices everywhere are shown in [currency] from now on; the choice is kept for the next start. */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyCurrency(currency: MultiCurrencyPojo, rate: Double) {
        // The rate is passed with the currency's ISO code, flag image and symbol, so prices can be
        // converted from the store currency.
        currencyUtils.setupStoreCurrency(CurrencyDetails(currency.iso, currency.image, currency.symbol, rate))
        showSelectedCurrency()
        // Redraws the recently viewed rows so they pick up the new currency.
        binding.listRecentlyViewedProducts.adapter?.notifyDataSetChanged()
    }

    private fun showSelectedCurrency() {
        // With no currency chosen, the store's own currency code is shown.
        binding.tvCountry.text = currencyUtils.currencyISO ?: BaseApplication.appDomain?.currency
        photoLoader.loadImageUrl(currencyUtils.currencyFlag, binding.ivFlag)
    }

    // ---- recently viewed (A5)

    private fun showRecentlyViewed(products: List<RecentlyViewed>) {
        // Both the label and the list are hidden when nothing has been viewed.
        if (products.isEmpty()) {
            binding.labelRecentProducts.beGone()
            binding.listRecentlyViewedProducts.beGone()
        } else {
            binding.labelRecentProducts.beVisible()
            binding.listRecentlyViewedProducts.beVisible()
        }
        // A new adapter over a copy of the list is set on every emission, so later changes to the
        // emitted list do not reach the adapter.
        binding.listRecentlyViewedProducts.adapter = RecentlyViewedProductsAdapter(
            ArrayList(products), RecentlyViewedSelectHandler(this), RecentlyViewedQuickAddHandler(this)
        )
    }

    internal fun onAdapterItemSelected(product: RecentlyViewed) {
        startActivity(Intent(requireContext(), ProductDetailActivity::class.java).putExtra("ProductKey", product.productId))
    }

    /** Fetches the product and shows its quick view, from which it goes to the cart. */
    internal fun onQuickAdd(product: RecentlyViewed) {
        // Offline, only a message is shown and no loader appears.
        if (!Utils.checkConnection(requireContext())) return showMessage(BaseApplication.language?.noInternetConnection)
        mLoader.show()
        // Builds the same single-product query as the product screen and wraps it as the request
        // body.
        val query = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(product.productId))
        productDetailsViewModel.getProductDetails2(query) { edge ->
            activity?.runOnUiThread {
                mLoader.hide()
                // The callback may run off the main thread, hence runOnUiThread. activity?. skips
                // it when detached, and isAdded avoids opening a dialog on a fragment that has
                // been removed, though the loader is still hidden.
                if (isAdded) showQuickView(edge?.node)
            }
        }
    }

    private fun showQuickView(product: ShopifyProductNode?) {
        quickViewDialog = ProductQuickViewDialog.Builder(requireContext())
            .productData(product)
            .onProductAddToCart { cart, isAvailableForSale ->
                quickViewDialog?.dismiss()
                // Runs on the IO dispatcher under the view's lifecycle scope, so it is cancelled
                // if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    cartManager.performAddToCart(cart, isAvailableForSale, AddToCartResultHandler(this@AccountFragment))
                }
            }
            .onProductView {
                quickViewDialog?.dismiss()
                // Opens the full product screen for the same product id.
                startActivity(Intent(requireContext(), ProductDetailActivity::class.java).putExtra("ProductKey", product?.id))
            }.show()
    }

    // Shows the message with the sub heading font; empty messages are skipped
    private fun showMessage(message: String?) {
        if (message.isNullOrEmpty() || !::binding.isInitialized) return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        // snackbar_text is the Material Snackbar's message view, restyled here with the app's
        // font.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    companion object {
        /**
         * Holds the fragment statically, and with it its view, until onDestroy or killInstance
         * clears it.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: AccountFragment? = null

        /** Repeated calls return the same fragment until it is destroyed or killInstance clears it. */
        fun newInstance(): AccountFragment {
            // Not synchronized; it is meant to be called from the main thread.
            if (instance == null) instance = AccountFragment()
            return instance!!
        }

        /**
         * The next newInstance call then builds a new fragment, even if the old one is still
         * shown.
         */
        fun killInstance() {
            instance = null
        }

        /** The login card's button (relay AccountClickDispatcher, selector 0). */
        @JvmStatic
        fun onAccountHeaderClick(fragment: AccountFragment, view: View) = fragment.openLogin()

        /** The currency card (relay AccountProductClickListener, selector 0). */
        @JvmStatic
        fun onAccountActionClick(fragment: AccountFragment, view: View) = fragment.openCurrencyPicker()
    }
}
