/*
 * Shows the dashboard's single-list wishlist tab through a WishListProductsScreen built on each
 * new view. Dependencies come from lazy providers, and the screen gets the activity, view model,
 * loaders, the views for each state and a handler for "add to cart". The screen loads once per
 * view creation and is dropped with the view. The companion caches one fragment and also handles
 * the login button that the AccountClickDispatcher relay sends.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProduct
import com.bratelor.shopifymobileapp.databinding.FragmentWishListBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ScreenType
import com.bratelor.shopifymobileapp.ui.account.AccountClickDispatcher
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.wishlist.WishListProductsScreen
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import org.koin.core.parameter.parametersOf

/**
 * The dashboard's wishlist tab with a single list: the customer's default list, or the guest list.
 * The empty-state button of a guest opens the login screen, which comes back to this tab.
 */
class WishListFragment : Fragment() {

    private var _binding: FragmentWishListBinding? = null
    /**
     * Throws outside the time between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these properties must only be first read on one
     * thread, the main thread here.
     */
    private val mViewModel: WishListViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        WishListViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    /**
     * Nullable, and onProductAddToCart does nothing when the controller is null.
     */
    private val cartManager: AddToCartController? by lazy(
        LazyThreadSafetyMode.NONE,
        AddToCartControllerProvider(this, null) { parametersOf(requireActivity()) }
    )
    private val photoLoader: PhotoLoader? by lazy(LazyThreadSafetyMode.NONE, PhotoLoaderProvider(this, null, null))
    private val mLoader: ProgressUtil? by lazy(
        LazyThreadSafetyMode.NONE,
        ProgressUtilProvider(this, null) { parametersOf(requireActivity()) }
    )
    private val preferences: SharedPreferences? by lazy(
        LazyThreadSafetyMode.NONE,
        SharedPreferencesProvider(this, null, null)
    )

    /**
     * Null while there is no view, which makes later calls through it no-ops.
     */
    private var screen: WishListProductsScreen? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: WishListFragment? = null

        fun killInstance() {
            // Only drops the reference; a fragment already shown keeps running.
            instance = null
        }

        /** The same cached fragment until killInstance or onDestroy clears it. */
        fun newInstance(): WishListFragment {
            if (instance == null) instance = WishListFragment()
            return instance!!
        }

        /** The no-login card's button (relay AccountClickDispatcher, selector 1): log in, then back here. */
        @JvmStatic
        fun onWishListActionClick(fragment: WishListFragment, view: View) {
            // The WishListRoute with ScreenType.Fragment tells the login screen to come back to
            // this tab.
            fragment.startActivity(
                fragment.requireContext().loginScreenIntent(LoginRoutes.WishListRoute(ScreenType.Fragment))
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // preferences and photoLoader are asserted non-null here, so a null from either provider
        // throws when the view is created, while mLoader is passed on nullable.
        screen = WishListProductsScreen(
            requireActivity(), viewLifecycleOwner, mViewModel, preferences!!, photoLoader!!, mLoader,
            binding.rvWishList, binding.progressBar, binding.layoutLoader, binding.layoutPlaceHolder,
            binding.viewNoInternet, binding.viewNoLogin, null, ProductAddToCartHandler(this)
        )
        // Selector 1 makes the dispatcher call onWishListActionClick.
        binding.viewNoLogin.buttonLogin.setOnClickListener(AccountClickDispatcher(this, 1))
        // Loads once per view creation, not on every resume.
        screen?.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are released so neither the screen nor the binding keeps the destroyed views alive.
        screen = null
        _binding = null
    }

    override fun onDestroy() {
        // Only clears the cache if it still points to this fragment, so a newer cached instance
        // survives.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** "Add to cart" of a card: the product moves into the cart. */
    fun onProductAddToCart(product: AdvancedWishListProduct) {
        // Nothing happens if the controller is missing or the view, and with it the screen, is
        // gone.
        cartManager?.let { screen?.moveToCart(product, it) }
    }
}
