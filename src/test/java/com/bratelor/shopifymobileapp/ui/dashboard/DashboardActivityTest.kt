/*
 * Covers the dashboard built from the store's settings: bottom tabs, tab colours, drawer menu,
 * cart badge, toolbar icons, deep-link extras, the "from" extra, the in-app review and
 * customer-token renewal. Most tests open it through openStore. dashboardWith instead reruns the
 * splash with extras so they travel as a deep link would, and dashboardFrom launches the dashboard
 * directly with a "from" extra after the store is loaded. Started activities are read from the
 * queue behind waitForStarted and nextStarted, which nextStartedOtherThan drains while skipping
 * classes. Login state and review dates are set in prefs before the dashboard opens and read back
 * after.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.getInAppReviewPopUpDisplayedDate
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.setExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.setInAppReviewPopUpDisplayedDate
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.account.AccountActivity
import com.bratelor.shopifymobileapp.ui.account.AccountFragment
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageFragment
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment
import com.bratelor.shopifymobileapp.ui.home.HomeFragment
import com.bratelor.shopifymobileapp.ui.notificationHistory.NotificationHistoryActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class DashboardActivityTest : AppTest() {

    /** The dashboard as the splash opens it for newdesign-22 with [extras] (earlier screens closed). */
    private fun dashboardWith(extras: Intent): DashboardActivity {
        // Closing first matters because one test calls this several times, and screens left from
        // the previous link would otherwise keep running.
        closeActivities()
        setShopURL(prefs, "newdesign-22")
        // Setting the shop URL in prefs and in BaseApplication replaces the store URL screen that
        // openStore goes through.
        BaseApplication.setupStoreUrl(prefs)
        launch(SplashActivity::class.java, extras)
        // Launching the very intent the splash started carries the splash's forwarded extras into
        // the dashboard.
        return launch(DashboardActivity::class.java, waitForStarted(DashboardActivity::class.java))
    }

    /** The dashboard as a later screen reopens it with "from" = [from] (checkout, logout), the store opened before. */
    private fun dashboardFrom(from: String): DashboardActivity {
        // openStore loads the settings first. The screens it leaves are then closed, so only the
        // dashboard with "from" runs.
        openStore()
        closeActivities()
        return launch(DashboardActivity::class.java, Intent().putExtra("from", from))
    }

    /**
     * single throws unless exactly one fragment is visible, so the check also proves that
     * switching tabs hides the previous one.
     */
    private fun shownFragment(activity: DashboardActivity): Fragment =
        activity.supportFragmentManager.fragments.single { !it.isHidden }

    /** The drawer's row at [position] (rows are bound as the list scrolls). */
    private fun drawerRow(list: RecyclerView, position: Int): View {
        // Rows are bound only when scrolled into view, so each one is scrolled to and the looper
        // run before its holder is read. The !! fails for a position past the end.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun drawerTitles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        drawerRow(list, it).findViewById<TextView>(R.id.tv_menu_title).text.toString()
    }

    /**
     * A missing title gives index -1, which has no holder, so the !! in drawerRow throws.
     */
    private fun clickDrawerRow(list: RecyclerView, title: String) =
        drawerRow(list, drawerTitles(list).indexOf(title)).performClick()

    /** The next start that is not one of [skip]. */
    private fun nextStartedOtherThan(vararg skip: Class<out Activity>): Intent {
        var found: Intent? = null
        // Each poll drains pending starts until one is not skipped or the queue is empty. found
        // lives outside the block, so once it is set, later polls return at once. An intent with
        // no component has a null class name, matches no skip entry and is returned.
        waitUntil {
            while (found == null) {
                val next = nextStarted() ?: break
                if (skip.none { it.name == next.component?.className }) found = next
            }
            found != null
        }
        return found!!
    }

    @Test
    fun bottomTabsFromTheStoreMenuSwitchFragments() {
        val dashboard = openStore()
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The tab titles and their order come from the store menu in the stub settings.
        assertEquals(listOf("Home", "Categories", "Sale", "Cart", "Account"),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        assertTrue(shownFragment(dashboard) is HomeFragment)
        tabs.selectedItemId = DashboardActivity.MENU_CART
        idle()
        assertTrue(shownFragment(dashboard) is CartFragment)
        // Tabs are selected by item id, and the item with id 6 leads to a CustomPageFragment.
        tabs.selectedItemId = 6
        idle()
        assertTrue(shownFragment(dashboard) is CustomPageFragment)
    }


    @Test
    fun theChosenTabIsHighlightedInTheButtonColour() {
        val dashboard = openStore()
        // Only the checked state takes the button colour parsed from the store settings. The
        // default state must differ, so the selected tab stands out.
        val colors = dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemTextColor!!
        val buttonColour = Color.parseColor(BaseApplication.appButton!!.bgColor)
        assertEquals(buttonColour, colors.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        assertNotEquals(buttonColour, colors.getColorForState(intArrayOf(), 0))
    }

    @Test
    fun drawerListsTheEnabledSideMenuAndOpensItsTargets() {
        val dashboard = openStore()
        val list = dashboard.findViewById<RecyclerView>(R.id.listDrawerMenu)
        // Titles are read before any click, so the index of "Shop" used below is its position
        // before the group expands.
        val titles = drawerTitles(list)
        // The count covers only enabled entries; a disabled one such as "Old home" is left out.
        assertEquals(12, titles.size)
        assertFalse(titles.contains("Old home"))
        clickDrawerRow(list, "Notifications")
        assertEquals("Notifications", waitForStarted(NotificationHistoryActivity::class.java).getStringExtra("title"))
        clickDrawerRow(list, "Classic Cotton Tee")
        assertEquals("700000000001".encodeProductID(), waitForStarted(ProductDetailActivity::class.java).getStringExtra("ProductKey"))
        // A group expands in place and lists its entries.
        clickDrawerRow(list, "Shop")
        idle()
        // The group expands inside its own row, so the entries appear among the texts of the
        // "Shop" row, not as new rows.
        assertTrue(texts(drawerRow(list, titles.indexOf("Shop"))).contains("T-Shirts"))
    }

    @Test
    fun cartBadgeCountsTheCartTable() {
        val dashboard = openStore()
        dashboard.database.insertData(CartModel().apply { proVariantId = "800000000001"; productQuantity = 2 })
        dashboard.database.insertData(CartModel().apply { proVariantId = "800000000016"; productQuantity = 1 })
        // The badge sums quantities, 2 + 1 = 3, rather than counting the two rows. The ?. allows
        // for a badge not yet inflated.
        waitUntil { dashboard.findViewById<TextView>(R.id.menu_badge)?.text == "3" }
    }

    @Test
    fun toolbarSearchAndCartOpenTheirScreens() {
        // The search and cart icons are clicked through their parent views.
        val dashboard = openStore()
        (dashboard.findViewById<View>(R.id.menu_search_icon).parent as View).performClick()
        waitForStarted(SearchActivity::class.java)
        (dashboard.findViewById<View>(R.id.menu_cart_icon).parent as View).performClick()
        waitForStarted(ShoppingCartActivity::class.java)
    }

    @Test
    fun deepLinkExtrasOpenTheirScreens() {
        val key = "700000000003".encodeProductID()
        dashboardWith(Intent().putExtra("ProductKey", key))
        assertEquals(key, waitForStarted(ProductDetailActivity::class.java).getStringExtra("ProductKey"))

        dashboardWith(Intent().putExtra("collectionId", "400000000003").putExtra("collectionHandle", "shoes").putExtra("title", "Shoes"))
        // The collection screen's class is not named. The first start other than the splash and
        // dashboard of this relaunch is taken, and its collectionId is checked.
        assertEquals("400000000003", nextStartedOtherThan(SplashActivity::class.java, DashboardActivity::class.java).getStringExtra("collectionId"))

        dashboardWith(Intent().putExtra("pageHandle", "about-us"))
        // A page handle opens the web view on a URL ending in "/pages/about-us".
        assertTrue(waitForStarted(WebViewActivity::class.java).getStringExtra("webUrl")!!.endsWith("/pages/about-us"))

        dashboardWith(Intent().putExtra("cart", "cart"))
        // A "cart" extra opens the cart flagged as an abandoned cart.
        assertTrue(waitForStarted(ShoppingCartActivity::class.java).getBooleanExtra("abandonedCart", false))
    }

    @Test
    fun fromAccountOpensTheAccountTab() {
        val dashboard = dashboardFrom("Account")
        assertTrue(shownFragment(dashboard) is AccountFragment)
        // The generated sequence drains every pending start, proving the account tab is shown in
        // place with no AccountActivity started.
        assertFalse(generateSequence { nextStarted() }.any { it.component?.className == AccountActivity::class.java.name })
    }

    @Test
    fun thankYouPageAsksForAReview() {
        val dashboard = dashboardFrom("Thank you page")
        // Opening from the thank-you page stores today's date, formatted by Utils, as the day the
        // review was asked for.
        assertEquals(Utils.getStringFromDate(Date()), prefs.getInAppReviewPopUpDisplayedDate())
        // A granted request opens the review flow (the fake manager stands in for the Play store).
        var launched = false
        val manager = object : FakeReviewManager(context) {
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
                launched = true
                return super.launchReviewFlow(activity, info)
            }
        }
        // The callback is driven directly with the fake's request task, so this checks that a
        // completed request leads to launchReviewFlow.
        DashboardResultCallback(manager, dashboard).onComplete(manager.requestReviewFlow())
        assertTrue(launched)
    }

    @Test
    fun reviewIsNotAskedAgainWithin90Days() {
        // This is 10 × 24 × 3600 × 1000 = 864,000,000 ms back, formatted the way the app stores
        // the date.
        val tenDaysAgo = Utils.getStringFromDate(Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000))
        prefs.setInAppReviewPopUpDisplayedDate(tenDaysAgo)
        dashboardFrom("Thank you page")
        // The stored date is unchanged, so no new review request was recorded.
        assertEquals(tenDaysAgo, prefs.getInAppReviewPopUpDisplayedDate())
    }

    @Test
    fun expiredCustomerTokenIsRenewed() {
        prefs.setLoggedIn(true)
        prefs.setAccessToken("social-newdesign-22-jane")
        // An expiry in the past makes opening the store renew the token.
        prefs.setExpireAt("2020-01-01T00:00:00Z")
        openStore()
        // Renewal shows as a new expiry while the customer stays logged in.
        waitUntil { prefs.getExpireAt() != "2020-01-01T00:00:00Z" }
        assertTrue(prefs.isLoggedIn())
    }

    @Test
    fun unknownCustomerTokenLogsOut() {
        prefs.setLoggedIn(true)
        prefs.setAccessToken("no-such-token")
        prefs.setExpireAt("2020-01-01T00:00:00Z")
        openStore()
        // A token the stub does not know is not renewed: the customer is logged out and the token
        // replaced.
        waitUntil { !prefs.isLoggedIn() }
        assertNotEquals("no-such-token", prefs.getAccessToken())
    }
}
