/*
 * Hosts one search fragment, picked from the store's feature flags, under a toolbar whose menu
 * hides its own search item and shows the cart with a quantity badge. The badge follows the stored
 * cart quantity through an observer that is reset whenever the menu is built. Taps on the menu's
 * action views are relayed by click listeners into onOptionsItemSelected, which opens the cart.
 */
package com.bratelor.shopifymobileapp.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivitySearchBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.customSections.sections.CountdownImageAndSearchClickListener
import com.bratelor.shopifymobileapp.ui.customSections.sections.CountdownNoImageAndSearchClickListener
import com.bratelor.shopifymobileapp.ui.search.boost.BoostSearchFragment
import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudSearchFragment
import com.bratelor.shopifymobileapp.ui.search.searchanise.SearchaniseFragment
import com.bratelor.shopifymobileapp.ui.search.shopify.ShopifySearchFragment

/**
 * The search screen: the toolbar with the cart and its badge, and the search of the provider the
 * store's settings switch on (Boost, Searchanise, Cloud Search, else the Storefront's own search).
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    override val binding: ActivitySearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = BaseApplication.language?.search ?: "Search"
        // Only on a fresh start: after recreation, the fragment manager restores the earlier
        // search fragment along with its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.container.id, searchFragment()).commit()
        }
    }

    /** The fragment of the search provider the store uses. */
    private fun searchFragment(): Fragment = when {
        // The first enabled flag wins, in this order; with none on, the Storefront search is used.
        AppFeatures.isBoostEnabled -> BoostSearchFragment()
        AppFeatures.isSearchaniseEnabled -> SearchaniseFragment()
        AppFeatures.isCloudSearchEnabled -> CloudSearchFragment()
        else -> ShopifySearchFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        val searchMenu = menu.findItem(R.id.search)
        val cartMenu = menu.findItem(R.id.cart)
        // This screen is the search itself.
        searchMenu.isVisible = false
        // The header setting decides whether the cart shows; with no setting, the item stays as
        // inflated.
        BaseApplication.header?.cart?.let { cartMenu.isVisible = it }
        // The hidden search item still gets its listener, and its action view must exist or the !!
        // throws.
        searchMenu.actionView!!.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            .setOnClickListener(CountdownNoImageAndSearchClickListener(1, this, searchMenu))

        // The cart item needs an action view in the menu resource; otherwise this throws.
        val cartActionView = cartMenu.actionView!!
        cartActionView.findViewById<ImageView>(R.id.menu_cart_icon).setImageResource(R.drawable.ic_cart_new)
        val cartBadge = cartActionView.findViewById<TextView>(R.id.menu_badge)
        cartBadge.textColor(BaseApplication.appButton?.textColor)
        // The badge follows the stored cart quantity; no value means an empty cart.
        database.quantityCount.removeObservers(this)
        // A null count shows as 0 in the badge.
        database.quantityCount.observe(this) { Utils.updateCartMenu(it ?: 0, cartBadge) }
        // An action view takes taps itself, so the cart item reaches onOptionsItemSelected only
        // through this listener.
        cartActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            .setOnClickListener(CountdownImageAndSearchClickListener(1, this, cartMenu))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the cart is handled here; super's result is returned for every item, the cart
        // included.
        if (item.itemId == R.id.cart) Utils.startNewActivity(this, Intent(this, ShoppingCartActivity::class.java))
        return super.onOptionsItemSelected(item)
    }

    override fun sendScreenEvent() {
        // No screen name of ActivityTracker belongs to the search.
    }

    companion object {
        /** The cart action view tapped (relay CountdownImageAndSearchClickListener, selector 1). */
        @JvmStatic
        fun handleMenuClick(activity: SearchActivity, item: MenuItem, view: View) {
            // The view is not used; the item goes to onOptionsItemSelected, which opens the cart
            // for the cart item.
            activity.onOptionsItemSelected(item)
        }

        /** The search action view tapped (relay CountdownNoImageAndSearchClickListener, selector 1). */
        @JvmStatic
        fun handleOtherMenuClick(activity: SearchActivity, item: MenuItem, view: View) {
            // This takes the same route, but the search item matches no branch there, so only
            // super handles it.
            activity.onOptionsItemSelected(item)
        }
    }
}
