/*
 * Hosts the home screen: onCreate sets the toolbar title and places HomeFragment into the home
 * container, and the options menu adds search and cart action views styled from the shared header
 * and button settings held in BaseApplication. The cart badge count comes from the database
 * quantityCount LiveData, observed only once per activity even when the menu is rebuilt. Clicks on
 * the action views are relayed back through handleMenuClick into onOptionsItemSelected, which
 * opens the cart or search screen.
 */
package com.bratelor.shopifymobileapp.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getColorRes
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppHeader
import com.bratelor.shopifymobileapp.databinding.ActivityHomeBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.customSections.sections.CountdownNoImageAndHomeClickListener
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import org.koin.android.ext.android.inject

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Inflated on first access without synchronization, so it must only be touched from the main
     * thread.
     */
    override val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    private val photoLoader: PhotoLoader by inject()

    /**
     * Read once when the activity is constructed, so later changes to BaseApplication.header are
     * not seen until the activity is recreated.
     */
    private var mHeader: AppHeader? = BaseApplication.header

    /** Badge of the most recently built options menu; the single count observer writes to it. */
    private var cartBadgeView: TextView? = null

    /**
     * Stops a rebuilt menu from adding a second observer on quantityCount; later rebuilds only
     * repoint cartBadgeView and copy the current value.
     */
    private var isCartCountObserved = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)

        val search = menu.findItem(R.id.search)
        val cart = menu.findItem(R.id.cart)

        // Visibility is only overridden when the header flag is non-null; otherwise the menu
        // resource's default applies.
        mHeader?.search?.let { search?.isVisible = it }
        mHeader?.cart?.let { cart?.isVisible = it }

        val searchDrawable = search?.icon
        // The filter is applied to a mutated copy so other users of the same drawable resource
        // keep their own tint.
        searchDrawable?.mutate()
        // API 29+ uses BlendModeColorFilter; older versions fall back to the PorterDuff overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            searchDrawable?.colorFilter = BlendModeColorFilter(getColorRes(R.color.colorBlack), BlendMode.SRC_ATOP)
        } else {
            searchDrawable?.setColorFilter(getColorRes(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP)
        }


        // Requires the search item to exist and its action view to be a CoordinatorLayout,
        // otherwise this cast throws.
        val searchCoordinatorLayout = search?.actionView as CoordinatorLayout

        val searchRelativeLayout = searchCoordinatorLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)

        val searchImage = searchCoordinatorLayout.findViewById<ImageView>(R.id.menu_search_icon)

        photoLoader.loadImageUrl(mHeader?.searchIcon?.src, searchImage, R.drawable.ic_search_new, R.drawable.ic_search_new)


        // The cart item's action view must be a ConstraintLayout, otherwise this cast throws.
        val coordinatorLayout = cart?.actionView as ConstraintLayout

        val cartRelativeLayout = coordinatorLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)

        val cartImage = coordinatorLayout.findViewById<ImageView>(R.id.menu_cart_icon)

        photoLoader.loadImageUrl(mHeader?.cartIcon?.src, cartImage, R.drawable.ic_cart_new, R.drawable.ic_cart_new)

        val cartBadge = coordinatorLayout.findViewById<View>(R.id.menu_badge) as TextView
        cartBadge.textColor(BaseApplication.appButton?.textColor)

        cartBadge.background?.let {
            BaseApplication.appButton?.bgColor?.let { bgColor ->
                it.mutate()
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, such as a missing '#' prefix.
                    it.colorFilter = BlendModeColorFilter(Color.parseColor(bgColor), BlendMode.SRC_ATOP)
                } else {
                    it.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }


        /** SHOW CART COUNT */
        cartBadgeView = cartBadge
        // On the first menu build the observer is registered and delivers the current value
        // itself; on later builds the value is read directly so the new badge is not left blank.
        if (!isCartCountObserved) {
            isCartCountObserved = true
            database.quantityCount.observe(this){
                // Reads the field when each update arrives, so counts go to the newest badge
                // rather than the one present at registration.
                val badge = cartBadgeView ?: return@observe
                // A null count is shown as 0.
                it?.let {
                    Utils.updateCartMenu(it ,badge)
                } ?: Utils.updateCartMenu(0 , badge)
            }
        } else {
            database.quantityCount.value?.let {
                Utils.updateCartMenu(it ,cartBadge)
            } ?: Utils.updateCartMenu(0 , cartBadge)
        }

        // Custom action views take the clicks themselves, so these listeners are what route taps
        // on the layouts back to onOptionsItemSelected.
        cartRelativeLayout.setOnClickListener(CountdownNoImageAndHomeClickListener(1, this, cart))
        searchRelativeLayout.setOnClickListener(CountdownNoImageAndHomeClickListener(1, this, search))

        return super.onCreateOptionsMenu(menu)
    }

    private fun setToolbar() {
        setupToolbar(binding.appbar)

        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        // Falls back to "Home" when the language set or its home entry is null.
        binding.appbar.textViewToolBarTitle.text = BaseApplication.language?.home ?: "Home"
    }


    /**
     * Runs on every onCreate, including recreation, so it replaces whatever fragment the manager
     * restored in the home container.
     */
    @SuppressLint("CommitTransaction")
    private fun loadHomeFragment() {
        val fragment = HomeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(binding.home.id, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is set up before the fragment transaction is committed.
        setToolbar()
        loadHomeFragment()
    }


    /**
     * Both branches fall through to super, so the return value is whatever the base implementation
     * returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
         when (item.itemId) {
            R.id.cart -> {
                val intent = Intent(
                    this,
                    ShoppingCartActivity::class.java
                )
                Utils.startNewActivity(this, intent)
            }

            R.id.search -> {
                val intent = Intent(
                    this,
                    SearchActivity::class.java
                )
                Utils.startNewActivity(this, intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun sendScreenEvent() {
        // Nothing is sent when Google Analytics is disabled in AppFeatures.
        if(AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.home)
        }
    }

    companion object {
        /** The menu's action views (relay CountdownNoImageAndHomeClickListener, selector 1). */
        @JvmStatic
        fun handleMenuClick(activity: HomeActivity, item: MenuItem, view: View) {
            // The view argument is not used; only the menu item decides the action.
            activity.onOptionsItemSelected(item)
        }
    }
}
