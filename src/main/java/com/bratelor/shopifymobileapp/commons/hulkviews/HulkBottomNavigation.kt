package com.bratelor.shopifymobileapp.commons.hulkviews

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.core.graphics.toColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.bratelor.shopifymobileapp.commons.extensions.setItemColors
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppBottomMenuItem

/**
 * Fills a BottomNavigationView with the store's enabled bottom tabs (BaseApplication.bottomMenu).
 * A tab's item id is its fragment position: home 1, categories 2, wishlist 3, cart 4, account 5,
 * and a custom page 6 plus its index among BaseApplication.customPages keys. The keys of the tabs
 * shown (slug, or page name for a custom page) are handed to onCompleteInitialization.
 */
class HulkBottomNavigation private constructor(
    private val activity: Activity,
    private val bottomNavigationView: BottomNavigationView,
    private val onCompleteInitialization: (ArrayList<String>) -> Unit,
    private val onItemSelected: (MenuItem) -> Unit,
) {
    /** Keys of the tabs shown, in order; the same list onCompleteInitialization receives. */
    private val menuList = ArrayList<String>()

    private fun initialize() {
        val menu = bottomNavigationView.menu
        menu.clear()
        bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        BaseApplication.bottomMenu?.items?.filter { it.isEnable }?.forEach { item ->
            // The view holds at most maxItemCount (5) tabs; later ones are left out.
            if (menu.size() >= bottomNavigationView.maxItemCount) return@forEach
            val key = (if (item.isCustomPage) item.type else item.slug) ?: return@forEach
            val id = itemId(item, key) ?: return@forEach
            val menuItem = menu.add(Menu.NONE, id, menu.size(), item.title ?: key)
            loadIcon(menuItem, item.icon?.src)
            menuList.add(key)
        }
        val selected = BaseApplication.appButton?.bgColor.toColorOr(DEFAULT_SELECTED)
        bottomNavigationView.setItemColors(selected, UNSELECTED)
        bottomNavigationView.itemIconTintList = bottomNavigationView.itemTextColor
        bottomNavigationView.setOnItemSelectedListener {
            onItemSelected(it)
            true
        }
        onCompleteInitialization(menuList)
    }

    /** The fragment position of a tab, or null for a tab that has no screen here. */
    private fun itemId(item: AppBottomMenuItem, key: String): Int? {
        if (item.isCustomPage) {
            val index = BaseApplication.customPages?.keys?.indexOf(key) ?: -1
            return if (index >= 0) index + CUSTOM_PAGE_START else null
        }
        return when (key) {
            "home" -> 1
            "categories" -> 2
            "wishlist" -> 3
            "cart" -> 4
            "account" -> 5
            else -> null
        }
    }

    /** Loads the tab icon from the store's image; the tab shows its title alone until then. */
    private fun loadIcon(menuItem: MenuItem, src: String?) {
        if (src.isNullOrBlank()) return
        Glide.with(activity).load(src).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                menuItem.icon = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Takes the wishlist tab out, for a store whose wishlist turns out to be off. */
    fun removeWishListMenu() {
        bottomNavigationView.menu.removeItem(3)
        menuList.remove("wishlist")
    }

    class Builder(private val activity: Activity) {
        private var bottomNavigationView: BottomNavigationView? = null
        private var onCompleteInitialization: (ArrayList<String>) -> Unit = {}
        private var onItemSelected: (MenuItem) -> Unit = {}

        fun setBottomNavigationView(view: BottomNavigationView) = apply { bottomNavigationView = view }
        fun onCompleteInitialization(listener: (ArrayList<String>) -> Unit) = apply { onCompleteInitialization = listener }
        fun onItemSelected(listener: (MenuItem) -> Unit) = apply { onItemSelected = listener }

        /** Fills the view; setBottomNavigationView must have been called. */
        fun build(): HulkBottomNavigation = HulkBottomNavigation(
            activity,
            requireNotNull(bottomNavigationView) { "setBottomNavigationView was not called" },
            onCompleteInitialization,
            onItemSelected,
        ).also { it.initialize() }
    }

    private companion object {
        const val CUSTOM_PAGE_START = 6
        const val DEFAULT_SELECTED = 0xFF000000.toInt()
        const val UNSELECTED = 0xFF8A8A8A.toInt()

        fun String?.toColorOr(default: Int): Int =
            if (this != null && length == 7 && startsWith("#")) toColorInt() else default
    }
}
