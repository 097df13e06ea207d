/*
 * Hosts the named-wishlist grid. onCreate sets the toolbar title and builds an
 * AdvancedWishListsScreen over the layout's views, passing this activity as both the host and the
 * lifecycle owner. onResume then asks the screen to read the lists. Loading, observing and dialogs
 * all live in the screen; the activity adds only the toolbar and the analytics screen event.
 */
package com.bratelor.shopifymobileapp.ui.wishlist

import android.content.SharedPreferences
import android.os.Bundle
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityAdvancedWishListsBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A signed-in customer's named wishlists, when the store allows several (see AdvancedWishListsScreen). */
class AdvancedWishListsActivity : BaseActivity<ActivityAdvancedWishListsBinding>() {

    override val binding: ActivityAdvancedWishListsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAdvancedWishListsBinding.inflate(layoutInflater)
    }

    private val mViewModel: WishListViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    /**
     * Set in onCreate, which Android runs before onResume, so load() in onResume finds it
     * assigned.
     */
    private lateinit var screen: AdvancedWishListsScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        // The store's translated heading, else the English fallback.
        binding.appbar.textViewToolBarTitle.text =
            BaseApplication.advancedWishListStoreSettings?.language?.wishList?.my ?: "My Wishlists"
        screen = AdvancedWishListsScreen(
            this, this, mViewModel, preferences, binding.rvWishLists, binding.progressBar,
            binding.layoutPlaceHolder, binding.layoutNoInternet
        )
    }

    /** The lists are read on every return, since a list's products may have changed. */
    override fun onResume() {
        super.onResume()
        screen.load()
    }

    override fun sendScreenEvent() {
        // No screen event is sent while analytics is switched off.
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.advancedWishLists)
        }
    }
}
