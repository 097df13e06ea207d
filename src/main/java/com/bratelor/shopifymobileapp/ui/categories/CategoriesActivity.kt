/*
 * Hosts the categories fragment under a toolbar and builds a search and cart menu styled from
 * app-wide header and button settings. onCreate sets the toolbar title and then places the
 * fragment in the categories container. Later, onCreateOptionsMenu inflates the menu, tints icons,
 * loads remote icon images with local fallbacks and binds the cart badge to the stored quantity.
 * Taps on the custom action views go back through onOptionsItemSelected, which opens the search or
 * cart screen.
 */
package com.bratelor.shopifymobileapp.ui.categories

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
import com.bratelor.shopifymobileapp.databinding.ActivityCategoriesBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.search.SearchActivity

import org.koin.android.ext.android.inject

class CategoriesActivity : BaseActivity<ActivityCategoriesBinding>() {

    override val binding: ActivityCategoriesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCategoriesBinding.inflate(layoutInflater)
    }

    private val photoLoader: PhotoLoader by inject()

    /**
     * This is read once, when the activity instance is created, so later changes to
     * BaseApplication.header are not seen here.
     */
    private val mHeader: AppHeader? = BaseApplication.header

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        val searchMenu = menu.findItem(R.id.search)
        val cartMenu = menu.findItem(R.id.cart)
        // If the header or a flag is null, the item keeps the visibility declared in the menu
        // resource.
        mHeader?.search?.let { searchMenu?.isVisible = it }
        mHeader?.cart?.let { cartMenu?.isVisible = it }
        var color = searchMenu?.icon
        color?.let { drawableIcon ->
            drawableIcon.mutate()
            // API 29 and above take a BlendModeColorFilter; older versions use the PorterDuff
            // overload with the same colour and mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val blendMode =
                    BlendModeColorFilter(
                        getColorRes(R.color.colorBlack),
                        BlendMode.SRC_ATOP
                    )
                drawableIcon.setColorFilter(blendMode)
            } else {
                drawableIcon.setColorFilter(
                    getColorRes(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP
                )
            }

        }
        // Both items must have action views of these exact layout types; a missing item or another
        // view type makes the cast throw.
        val searchActionView = (searchMenu?.actionView as CoordinatorLayout)
        val searchLayoutCart =
            searchActionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
        val searchIcon = searchActionView.findViewById<ImageView>(R.id.menu_search_icon)
        // The search and cart layouts share the relativeLayoutMenu id and are found within their
        // own action views. A null icon src still shows ic_search_new, because it is passed for
        // both fallback slots.
        photoLoader.loadImageUrl(
            mHeader?.searchIcon?.src,
            searchIcon,
            R.drawable.ic_search_new,
            R.drawable.ic_search_new
        )

        val actionView = (cartMenu?.actionView as ConstraintLayout)
        val layoutCart = actionView.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
        val cartIcon = actionView.findViewById<ImageView>(R.id.menu_cart_icon)
        photoLoader.loadImageUrl(
            mHeader?.cartIcon?.src,
            cartIcon,
            R.drawable.ic_cart_new,
            R.drawable.ic_cart_new
        )

        val cart_badge = actionView.findViewById<View>(R.id.menu_badge) as TextView
        cart_badge.textColor(BaseApplication.appButton?.textColor)
        cart_badge.background?.let {
            // bgColor must be a string Color.parseColor accepts, such as "#FF0000"; otherwise
            // parseColor throws.
            BaseApplication.appButton?.bgColor?.let { bgColor ->
                it.mutate()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val blendMode =
                        BlendModeColorFilter(
                            Color.parseColor(bgColor),
                            BlendMode.SRC_ATOP
                        )
                    it.setColorFilter(blendMode)
                } else {
                    it.setColorFilter(
                        Color.parseColor(bgColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }

        // Keep the cart badge in sync with the stored quantity; no value means an empty cart
        database.quantityCount.removeObservers(this)
        database.quantityCount.observe(this) {
            // Inside run, this is the stored quantity; a null value shows the badge as 0.
            it?.run {
                Utils.updateCartMenu(this, cart_badge)
            } ?: kotlin.run {
                Utils.updateCartMenu(0, cart_badge)
            }

        }
        // Clicks on the custom action view are forwarded by hand so that they reach the same
        // handler as a plain menu item tap.
        layoutCart.setOnClickListener {
            onOptionsItemSelected(cartMenu)
        }

        searchLayoutCart.setOnClickListener {
            onOptionsItemSelected(searchMenu)
        }


        return super.onCreateOptionsMenu(menu)
    }


    @SuppressLint("CommitTransaction")
    private fun loadCategoriesFragment() {
        val fragment = CategoriesFragment.newInstance()
        // replace adds no back-stack entry. After recreation, a new fragment replaces the one
        // restored into the container.
        supportFragmentManager.beginTransaction().replace(binding.categories.id, fragment).commit()
    }

    private fun setToolbar() {
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        // A missing language object leaves the title empty rather than showing resource text.
        binding.appbar.textViewToolBarTitle.text = BaseApplication.language?.categoriesText ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        loadCategoriesFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                Utils.startNewActivity(this, Intent(this, SearchActivity::class.java))
            }
            R.id.cart -> {
                Utils.startNewActivity(this, Intent(this, ShoppingCartActivity::class.java))
            }
        }
        // super runs even after a screen was started, so these items are not reported as handled
        // here.
        return super.onOptionsItemSelected(item)
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            // This screen reports itself under the tracker's collections name.
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.collections)
    }
}
