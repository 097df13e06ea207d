/*
 * Applies the outcome of the advanced wishlist settings check to the dashboard activity, always on
 * its UI thread because the callback may arrive from another thread. A true result copies the
 * guest and multiple-wishlist flags from the stored general settings, if present.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import com.bratelor.shopifymobileapp.commons.extensions.toArrayList
import com.bratelor.shopifymobileapp.controller.BaseApplication

/** A callback for advanced wishlist settings. */
internal class AdvancedWishListSettingsCallback(
    private val activity: DashboardActivity,
) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        activity.runOnUiThread {
            if (it) {
                BaseApplication.advancedWishListStoreSettings?.general?.let { data ->
                    activity.isGuestEnabled = data.isGuestEnabled
                    activity.hasMultipleWishList = data.hasMultipleWishList
                }
            } else {
                // Besides removing wishlist entries, this also drops disabled ones, then rebuilds
                // the sidebar and bottom menu without wishlist.
                activity.sideMenus = activity.sideMenus.filter { it.type != "wishlist" && it.isEnable }.toArrayList()
                activity.setupSidebar()
                activity.bottomNavigation?.removeWishListMenu()
            }
        }
    }
}
