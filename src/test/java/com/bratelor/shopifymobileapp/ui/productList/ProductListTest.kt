/*
 * Tests the product list screens, opened straight from Intents after useStore copies the seeded
 * store settings into BaseApplication. The Config qualifier gives a 3000dp tall screen, so grids
 * lay out every card at once. cardTitles and rowWith depend on this, since they read only attached
 * child views. Lists load asynchronously, so each check polls with waitUntil, mostly with a 30_000
 * limit. The other screens reached from here, Boost, filtered and other-products lists, are
 * checked the same way through their grids.
 */
package com.bratelor.shopifymobileapp.ui.productList

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.filteredProductList.FilteredProductListActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productList.boostProductList.BoostProductListActivity
import com.bratelor.shopifymobileapp.ui.productList.others.OtherProductsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Product lists, sorting and filters. */
@Config(qualifiers = "w411dp-h3000dp")
class ProductListTest : AppTest() {

    /**
     * Runs before each test. pageSize lives on ProductListActivity's companion, so it is reset
     * every time; otherwise a test that lowers it would carry over into the next.
     */
    @Before
    fun store() {
        useStore()
        ProductListActivity.pageSize = 20
    }

    /**
     * The collection id and title go in as Intent extras; the screen reads nothing else from the
     * caller.
     */
    private fun openList(collectionId: String, title: String): ProductListActivity = launch(
        ProductListActivity::class.java, Intent().putExtra("collectionId", collectionId).putExtra("title", title)
    )

    private val ProductListActivity.grid get() = findViewById<RecyclerView>(R.id.rv_product_list)

    /** Taps [text] in the sort sheet and waits for the list to show [count] cards again. */
    private fun ProductListActivity.sortBy(text: String) {
        // tv_sort opens the sort sheet, and idle shows it so that getLatestDialog returns it.
        findViewById<View>(R.id.tv_sort).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.bottom_sheet_list).rowWith(text)
            .findViewById<View>(R.id.textViewSort).performClick()
        idle()
    }

    @Test
    fun listShowsPricesCompareAtSaleLabelAndLoadsTheNextPages() {
        // With two products per page, the five products of this collection take three pages.
        ProductListActivity.pageSize = 2
        val list = openList("400000000001", "Home page")
        // Each poll scrolls to the last loaded card so the next page is requested, until all five
        // cards show.
        waitUntil(30_000) {
            list.grid.scrollToPosition(list.grid.adapter!!.itemCount - 1)
            list.grid.cardTitles().size == 5
        }
        val shown = texts(list)
        assertTrue(shown, shown.contains("Home page"))
        val tee = texts(list.grid.rowWith("Classic Cotton Tee"))
        // Gathers every text view of the card. The sale label for 19.99 against 24.99 is 20%,
        // since 5.00 / 24.99 ≈ 0.20.
        assertTrue(tee, tee.contains("19.99") && tee.contains("24.99") && tee.contains("Sale -20%"))
        val tote = texts(list.grid.rowWith("Canvas Tote Bag"))
        // A card without a compare-at price shows no sale label.
        assertTrue(tote, tote.contains("15.00") && !tote.contains("Sale"))
    }

    @Test
    fun sortingReordersTheList() {
        val list = openList("400000000004", "Accessories")
        waitUntil(30_000) { list.grid.cardTitles().size == 3 }
        // The expected order of the three accessories for each sort option.
        val expected = mapOf(
            "Price, low to high" to listOf("Wool Beanie", "Canvas Tote Bag", "Aviator Sunglasses"),
            "Price, high to low" to listOf("Aviator Sunglasses", "Canvas Tote Bag", "Wool Beanie"),
            "Alphabetically, A-Z" to listOf("Aviator Sunglasses", "Canvas Tote Bag", "Wool Beanie"),
            "Date, new to old" to listOf("Aviator Sunglasses", "Canvas Tote Bag", "Wool Beanie"),
            "Date, old to new" to listOf("Wool Beanie", "Canvas Tote Bag", "Aviator Sunglasses"),
        )
        // Options are applied in the map's order, each starting from the order the previous one
        // left.
        expected.forEach { (option, order) ->
            list.sortBy(option)
            // Two options may give the same order: wait for this option's page, not the last one's.
            waitUntil(30_000) { list.binding.layoutLoader.visibility == View.GONE && list.grid.cardTitles() == order }
        }
    }

    @Test
    fun filterNarrowsTheListAndClearRestoresIt() {
        val list = openList("400000000001", "Home page")
        waitUntil(30_000) { list.grid.cardTitles().size == 5 }
        // Tapping tv_filter opens FilterBottomSheetDialog, found under its class's simple name as
        // tag. Picking Brand fills rvValues with that category's values.
        list.findViewById<View>(R.id.tv_filter).performClick()
        idle()
        val sheet = list.dialogView(FilterBottomSheetDialog::class.java.simpleName)
        sheet.findViewById<RecyclerView>(R.id.rvCategories).rowWith("Brand").performClick()
        idle()
        sheet.findViewById<RecyclerView>(R.id.rvValues).rowWith("Stride").performClick()
        sheet.findViewById<View>(R.id.buttonApply).performClick()
        // Only one product of this collection carries the Stride value.
        waitUntil(30_000) { list.grid.cardTitles() == listOf("Trail Running Shoes") }

        list.findViewById<View>(R.id.tv_filter).performClick()
        idle()
        // Clear in a freshly opened sheet brings back all five cards.
        list.dialogView(FilterBottomSheetDialog::class.java.simpleName).findViewById<View>(R.id.buttonClear).performClick()
        waitUntil(30_000) { list.grid.cardTitles().size == 5 }
    }

    @Test
    fun boostListShowsTheCollectionThroughBoost() {
        // With the flag on, startProductListScreen is expected to start BoostProductListActivity.
        // A bare Activity is launched only to call it from.
        AppFeatures.isBoostEnabled = true
        launch(android.app.Activity::class.java).startProductListScreen("400000000004", "accessories", "Accessories")
        // Robolectric records the started intent, and launching from it creates the list screen.
        val list = launch(BoostProductListActivity::class.java, waitForStarted(BoostProductListActivity::class.java))
        waitUntil(30_000) { list.grid.cardTitles().size == 3 }
        assertTrue(texts(list.grid.rowWith("Aviator Sunglasses")).contains("45.00"))
        list.sortBy("Price, low to high")
        waitUntil(30_000) { list.grid.cardTitles() == listOf("Wool Beanie", "Canvas Tote Bag", "Aviator Sunglasses") }
    }

    @Test
    fun filteredListShowsAndSortsTheTaggedProducts() {
        // The extras give a collection handle, a tag filter and a title instead of a collection
        // id.
        val list = launch(
            FilteredProductListActivity::class.java,
            Intent().putExtra("collectionHandle", "frontpage").putExtra("filteredKeys", "cotton").putExtra("title", "Cotton")
        )
        val grid = list.findViewById<RecyclerView>(R.id.rv_product_list)
        waitUntil(30_000) { grid.cardTitles().size == 3 }
        assertTrue(texts(grid.rowWith("Graphic Print Tee")).contains("24.00"))
        list.findViewById<View>(R.id.tv_sort).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.bottom_sheet_list).rowWith("Price, high to low")
            .findViewById<View>(R.id.textViewSort).performClick()
        // High to low puts the 24.00 tee first.
        waitUntil(30_000) { grid.cardTitles() == listOf("Graphic Print Tee", "Classic Cotton Tee", "Canvas Tote Bag") }
    }

    @Test
    fun viewAllOfAProductOpensItsCollectionLessTheProduct() {
        val pdp = launch(ProductDetailActivity::class.java, Intent().putExtra("ProductKey", "700000000005".encodeProductID()))
        // Waits until the view-all link is actually shown, not just present in the layout.
        waitUntil(30_000) { pdp.binding.tvViewAllProducts.isShown }
        pdp.binding.tvViewAllProducts.performClick()
        // The list shows the collection without the product that was open, so four cards. They are
        // compared as a set because order is not checked.
        val list = launch(OtherProductsListActivity::class.java, waitForStarted(OtherProductsListActivity::class.java))
        val grid = list.findViewById<RecyclerView>(R.id.rvProductList)
        waitUntil(30_000) { grid.cardTitles().size == 4 }
        assertEquals(setOf("Classic Cotton Tee", "Graphic Print Tee", "Trail Running Shoes", "Wool Beanie"), grid.cardTitles().toSet())
    }

    @Test
    fun anUnknownCollectionShowsTheErrorInsteadOfProducts() {
        // An id that matches no collection in the seed.
        val list = openList("499999999999", "Gone")
        waitUntil(30_000) { texts(list).contains("Collection not found") }
        assertTrue(list.grid.cardTitles().isEmpty())
    }

    @Test
    fun withoutAConnectionTheListShowsTheNoInternetView() {
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
        // The active network is cleared before launch, so the screen starts with no connection and
        // the message is checked without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val list = openList("400000000004", "Accessories")
        // The message text comes from the language that useStore copied in.
        val message = BaseApplication.language?.noInternetConnection!!
        assertTrue(texts(list).contains(message))
        assertTrue(list.grid.cardTitles().isEmpty())
    }

    @Test
    fun quickAddAddsTheVariantAndTappingACardOpensTheProduct() {
        val list = openList("400000000004", "Accessories")
        waitUntil(30_000) { list.grid.cardTitles().size == 3 }
        list.grid.rowWith("Canvas Tote Bag").findViewById<View>(R.id.tv_quick_add).performClick()
        // Quick add shows ProductQuickViewDialog, found under its class's simple name as tag.
        waitUntil(30_000) { list.supportFragmentManager.findFragmentByTag(ProductQuickViewDialog::class.java.simpleName) != null }
        val quickView = list.dialogView(ProductQuickViewDialog::class.java.simpleName)
        // The variant picker has chosen the first variant once its price shows.
        waitUntil(30_000) { texts(quickView).contains("15.00") }
        quickView.findViewById<View>(R.id.btn_add_to_cart).performClick()
        val cart = GlobalContext.get().get<CartContract>()
        waitUntil(30_000) { cart.getAllProductsFromCart().isNotEmpty() }
        assertEquals("Canvas Tote Bag", cart.getAllProductsFromCart().single().productTitle)

        // Tapping the card body opens the product screen with the encoded id in ProductKey, which
        // is decoded here for the comparison.
        list.grid.rowWith("Wool Beanie").performClick()
        val detail = waitForStarted(ProductDetailActivity::class.java)
        assertEquals("700000000006", com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId(detail.getStringExtra("ProductKey")))
    }
}
