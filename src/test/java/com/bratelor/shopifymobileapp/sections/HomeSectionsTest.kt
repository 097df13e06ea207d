/*
 * Checks that the dashboard's home tab renders each section configured for a stub store and that
 * its items start the right screens. home() opens the store and waits until both the featured
 * product's vendor and an instagram list with items appear, taken as the sign that the sections'
 * fetches have answered. After that, views, count and section locate views by id or text anywhere
 * under the home container. Some tests edit the stub store's app details on server before calling
 * home(), because the splash reads those details during openStore. The newsletter tests check the
 * stub mail services' member sets directly.
 */
package com.bratelor.shopifymobileapp.sections

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.account.AccountActivity
import com.bratelor.shopifymobileapp.ui.account.AccountFragment
import com.bratelor.shopifymobileapp.ui.categories.CategoriesFragment
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageFragment
import com.bratelor.shopifymobileapp.ui.home.HomeFragment
import com.bratelor.shopifymobileapp.ui.blogList.BlogListActivity
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productList.ProductListActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.services.HulkMobileService
import stubs.services.KlaviyoService
import stubs.services.MailChimpService
import java.time.Duration

/** The home tab built from the store's sections (demo store newdesign-22 unless said). */
class HomeSectionsTest : AppTest() {

    /** The tab fragments are cached in statics that outlive the previous test's dashboard (it clears them on destroy). */
    @Before
    fun clearCachedTabs() {
        // AccountFragment is not cleared here; only the metafield test needs it, and that test
        // clears it itself.
        HomeFragment.killInstance()
        CategoriesFragment.killInstance()
        CustomPageFragment.killInstance()
    }

    /**
     * Set by home(); the tests read snackbar texts and dialog fragments from it, and it throws if
     * read before home() runs.
     */
    private lateinit var dashboard: DashboardActivity

    /** Opens the store and waits until the home sections are built and their fetches answered ([vendor]: the featured product's). */
    private fun home(handle: String = "newdesign-22", vendor: String = "Bratelor Basics"): LinearLayout {
        dashboard = openStore(handle)
        val container = dashboard.findViewById<LinearLayout>(R.id.layout_container)
        waitUntil {
            // Several instagram feeds can exist; firstOrNull takes the first in layout order, and
            // the nullable cast gives null until one is built.
            val insta = views(container, R.id.rv_insta).firstOrNull() as RecyclerView?
            texts(container).contains(vendor) && (insta?.adapter?.itemCount ?: 0) > 0
        }
        return container
    }

    /** Every view with [id] under [root]. */
    private fun views(root: View, id: Int): List<View> {
        // Walks depth-first from root, root included, and unlike texts it keeps hidden views, so
        // the results follow layout order.
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * One entry per matching list in layout order; a list with no adapter yet counts 0, and a
     * non-RecyclerView with that id makes the cast throw.
     */
    private fun count(root: View, id: Int) = views(root, id).map { (it as RecyclerView).adapter?.itemCount ?: 0 }

    /** The section (a child of the home container) that shows [text]. */
    private fun section(home: LinearLayout, text: String): View =
        (0 until home.childCount).map { home.getChildAt(it) }.first { texts(it).contains(text) }

    @Test
    fun homeShowsEachConfiguredSectionWithItsData() {
        // Inserted before home() so the recently viewed section has a product when it is built.
        GlobalContext.get().get<RecentlyViewedProductsContract>()
            .insertProduct(RecentlyViewed("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzcwMDAwMDAwMDAwMw==", "Trail Running Shoes", null, "Stride", "89.00", "110.00"))
        val home = home()
        val shown = texts(home)
        listOf(
            "Summer sale: up to 40% off. Free shipping over \$50.",   // flash text
            "Best sellers", "Classic Cotton Tee",                      // featured collection slider
            "Fresh picks", "View more",                                // featured collection grid
            "Last chance",                                             // featured collection carousel
            "Product of the week", "Bratelor Basics",                  // featured product (fetched)
            "Flash sale", "Weekend deal", "Shop now",                  // countdown with and without image
            "Our brands", "Labels we love", "More brands",             // logo lists
            "Our story", "Contact us",                                 // text block, form builder
            "From the blog", "Summer collection is here",              // blog
            "Follow us", "@newdesign22",                               // instagram
            "Pick up where you left off", "Trail Running Shoes",       // recently viewed
            "Find us on", "Join our newsletter", "Subscribe",          // social media, newsletter
        ).forEach { assertTrue("home shows \"$it\"", shown.contains(it)) }

        assertEquals(5, (views(home, R.id.top_slider_pager).single() as ViewPager).adapter!!.count) // 3 slides + 2 loop copies
        assertEquals(listOf(5, 2), count(home, R.id.rvCollection))      // collection list, offer slider
        assertEquals(2, (views(home, R.id.slide_list).single() as ViewPager2).adapter!!.itemCount) // offer carousel
        assertEquals(1, views(home, R.id.imageViewBanner).size)            // image banner
        assertEquals(3, views(home, R.id.view_separator).size)             // separators
        assertNotNull((views(home, R.id.videoView).single() as PlayerView).player)
        assertEquals(listOf(3), count(home, R.id.rv_trust_badge))
        assertEquals(listOf(3), count(home, R.id.rv_social_media))
        assertEquals(listOf(6, 4), count(home, R.id.rv_insta))          // instaMediaLimit of each feed
        assertTrue(views(home, R.id.layoutMetafield).isEmpty())           // a metafield shows on the account page only

        // The offer popup opens 7 s after the page shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        // The latest dialog is the popup, and its window is searched for the welcome text.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Welcome!"))
    }

    @Test
    fun sectionItemsFollowTheirLinks() {
        val home = home()
        // Each click is followed by its own waitForStarted, which drops earlier starts, so every
        // check sees the intent from the click just before it.
        views(home, R.id.imageViewBanner).single().performClick()
        assertEquals("400000000005", waitForStarted(ProductListActivity::class.java).getStringExtra("collectionId"))

        // The first list_featured_collection in layout order is the slider section.
        val slider = views(home, R.id.list_featured_collection).first() as RecyclerView
        slider.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The product key is the encoded form of the numeric product id, built with the app's own
        // helper.
        assertEquals(encodeProductID("700000000001"), waitForStarted(ProductDetailActivity::class.java).getStringExtra("ProductKey"))

        // Searching within the blog section leaves a single View all button, so single() does not
        // meet one from another section.
        views(section(home, "From the blog"), R.id.buttonViewAll).single().performClick()
        assertEquals("100000000001", waitForStarted(BlogListActivity::class.java).getStringExtra("blogId"))

        // A trust badge linking a page opens the store's page in the web view.
        (views(home, R.id.rv_trust_badge).single() as RecyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ivTrustBadge).performClick()
        // Only the path is checked, so the host in the URL does not matter.
        assertTrue(waitForStarted(WebViewActivity::class.java).getStringExtra("webUrl")!!.endsWith("/pages/about-us"))
    }

    @Test
    fun newsletterRefusesEmptyOrBadEmailAndSubscribesAGoodOne() {
        val home = home()
        val email = views(home, R.id.et_email).single() as EditText
        val subscribe = views(home, R.id.btn_subscribe).single()
        // members is the stub service's own set, so a later subscription by the app shows up in it
        // without another lookup.
        val members = server.service<MailChimpService>().lists.getValue("nd22-list")

        // An empty field and then a malformed address are both refused before any request; the set
        // still holds only the existing member.
        subscribe.performClick()
        email.setText("reader@")
        subscribe.performClick()
        idle()
        assertTrue(texts(dashboard).contains("Please enter a valid"))
        assertEquals(setOf("jane.doe@example.com"), members)

        // The padded address is stored trimmed, and the field is cleared after success.
        email.setText("  new.reader@example.com ")
        subscribe.performClick()
        waitUntil { texts(dashboard).contains("subscribed successfully") }
        assertTrue(members.contains("new.reader@example.com"))
        assertEquals("", email.text.toString())
    }

    @Test
    fun newsletterShowsTheServiceRefusalOfAnExistingMember() {
        val home = home()
        (views(home, R.id.et_email).single() as EditText).setText("jane.doe@example.com")
        views(home, R.id.btn_subscribe).single().performClick()
        waitUntil { texts(dashboard).contains("already a list member") }
    }

    @Test
    fun newsletterGoesToKlaviyoWhenTheStoreUsesIt() {
        // This store's splash would wait for font downloads (DownloadManager never ends here) and suggest an update.
        val settings = server.service<HulkMobileService>().stores.first { it.handle == "hm-second-store" }.appDetails
        settings.getAsJsonObject("appPlanFeatures").getAsJsonObject("settings").addProperty("dynamicFont", false)
        settings.getAsJsonArray("account")[0].asJsonObject.getAsJsonObject("data").remove("suggestUpdate")
        // This store's featured product is from Acme, so home() waits for that vendor instead.
        val home = home("hm-second-store", "Acme")
        (views(home, R.id.et_email).single() as EditText).setText("hiker@example.com")
        views(home, R.id.btn_subscribe).single().performClick()
        waitUntil { texts(dashboard).contains("subscribed successfully") }
        // The address lands in the Klaviyo stub's list, not in MailChimp's.
        assertTrue(server.service<KlaviyoService>().lists.getValue("AcmeList1").contains("hiker@example.com"))
    }

    @Test
    fun quickAddFromAProductSectionPutsTheProductInTheCart() {
        val home = home()
        val cart = GlobalContext.get().get<CartContract>()
        val slider = views(home, R.id.list_featured_collection).first() as RecyclerView
        // Graphic Print Tee: not stock-tracked, no subscription plans.
        slider.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button_quick_add).performClick()
        // The quick view is a fragment; the wait ends once it is added and its view exists.
        waitUntil { dashboard.supportFragmentManager.fragments.any { it is ProductQuickViewDialog && it.view != null } }
        val dialog = dashboard.supportFragmentManager.fragments.filterIsInstance<ProductQuickViewDialog>().single()
        assertTrue(texts(dialog.requireView()).contains("Graphic Print Tee"))
        // The variant picker reports the chosen size (and its price) 400 ms after it is shown.
        waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_current_price).text.isNotBlank() }
        // Clicking before the price appears would happen before the variant picker has reported a
        // size.
        dialog.requireView().findViewById<View>(R.id.btn_add_to_cart).performClick()
        waitUntil { cart.getAllProductsFromCart().isNotEmpty() }
        assertEquals("Graphic Print Tee", cart.getAllProductsFromCart().single().productTitle)
        // After adding, the dialog is removed from the fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun metafieldSectionOfTheAccountPageShowsTheCustomersValue() {
        // Cleared here because the class's @Before resets only the three tab fragments.
        AccountFragment.killInstance()
        openStore()
        // With OnResultRoute the login screen finishes itself after success, which the wait below
        // detects.
        val login = launch(LoginActivity::class.java, Intent().putExtra("loginRoute", LoginRoutes.OnResultRoute))
        login.binding.etEmail.setText("jane.doe@example.com")
        login.binding.etPassword.setText("Secret123!")
        login.binding.btnLogin.performClick()
        waitUntil { login.isFinishing }
        val account = launch(AccountActivity::class.java)
        // The metafield view shows the logged-in customer's value, Blue.
        waitUntil { views(account.window.decorView, R.id.layoutMetafield).any { texts(it).contains("Blue") } }
    }

    @Test
    fun featuredCollectionWithoutItemsPerRowShowsJustItsProducts() {
        // The grid's collection (T-Shirts) has 2 products; an unset itemsPerRow caps at 5, it does not pad to 5.
        server.service<HulkMobileService>().stores.first { it.handle == "newdesign-22" }.appDetails
            .getAsJsonArray("sections").map { it.asJsonObject.getAsJsonObject("data") }
            .first { it["listPattern"]?.asString == "grid" }.remove("itemsPerRow")
        val home = home()
        val grid = section(home, "Fresh picks")
        // Two items, which is the collection's real size rather than a padded five.
        assertEquals(2, (views(grid, R.id.list_featured_collection).single() as RecyclerView).adapter!!.itemCount)
        assertTrue(texts(grid).contains("Graphic Print Tee"))
    }
}
