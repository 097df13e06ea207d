/*
 * Runs the search screen against each search provider, which is chosen through AppFeatures flags
 * or store settings before SearchActivity starts, and checks the result grid's card titles after
 * typing, filtering, clearing and hiding products. Typing goes through the search extension, which
 * sets the text and then advances the main looper 600 ms; the first test shows no results appear
 * before that advance. Filters go through the filter sheet, picking a category and then a value,
 * and each wait allows up to 30 s for results to arrive. The 3000dp-tall screen qualifier gives
 * the lists room to lay out the rows the assertions read.
 */
package com.bratelor.shopifymobileapp.ui.search

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.HideSearchResult
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.filter.FilterBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productList.cardTitles
import com.bratelor.shopifymobileapp.ui.productList.dialogView
import com.bratelor.shopifymobileapp.ui.productList.rowWith
import com.bratelor.shopifymobileapp.ui.productList.useStore
import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The search screen and its four providers. */
@Config(qualifiers = "w411dp-h3000dp")
class SearchTest : AppTest() {

    /**
     * Runs before every test, so each one starts from the store useStore selects.
     */
    @Before
    fun store() = useStore()

    /**
     * Extension getter that finds the grid on each access, so it always reads the screen's current
     * list.
     */
    private val SearchActivity.grid get() = findViewById<RecyclerView>(R.id.rv_product_list)

    /** Types [text] and lets the typing pause pass. */
    private fun SearchActivity.search(text: String) {
        findViewById<EditText>(R.id.auto_search).setText(text)
        // Advancing the looper clock by 600 ms lets the typing pause elapse without real waiting;
        // without it the query is not sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Opens the filter sheet and taps [category] then [value]; Apply. */
    private fun SearchActivity.filter(category: String, value: String) {
        findViewById<View>(R.id.tv_filter).performClick()
        // Each idle lets the sheet open, or the values list refresh for the chosen category,
        // before the next lookup.
        idle()
        val sheet = dialogView(FilterBottomSheetDialog::class.java.simpleName)
        sheet.findViewById<RecyclerView>(R.id.rvCategories).rowWith(category).performClick()
        idle()
        sheet.findViewById<RecyclerView>(R.id.rvValues).rowWith(value).performClick()
        idle()
        // Apply is not followed by a wait here; callers wait on the grid for the narrowed results.
        sheet.findViewById<View>(R.id.buttonApply).performClick()
    }

    @Test
    fun shopifySearchIsDebouncedShowsTheEmptyMessageAndOpensAResult() {
        val search = launch(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.auto_search).setText("tee")
        // idle without advancing the clock: the empty grid that follows shows results wait for the
        // typing pause.
        idle()
        assertTrue(search.grid.cardTitles().isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // toSet ignores order, so the provider's ranking of the two tees is not part of the check.
        waitUntil(30_000) { search.grid.cardTitles().toSet() == setOf("Classic Cotton Tee", "Graphic Print Tee") }

        search.search("zzz")
        // No match shows the empty message and leaves the grid with no cards.
        waitUntil(30_000) { texts(search).contains("No products found") }
        assertTrue(search.grid.cardTitles().isEmpty())

        search.search("graphic")
        waitUntil(30_000) { search.grid.cardTitles() == listOf("Graphic Print Tee") }
        search.grid.rowWith("Graphic Print Tee").performClick()
        val detail = waitForStarted(ProductDetailActivity::class.java)
        // The ProductKey extra is decoded with decodeShopifyId before it is compared with the
        // plain product number.
        assertEquals("700000000002", detail.getStringExtra("ProductKey").decodeShopifyId())
    }

    @Test
    fun boostSearchListsResultsAndAFilterNarrowsThem() {
        // The flag is set before launch, and the rest of the test is the same as the Cloud Search
        // one.
        AppFeatures.isBoostEnabled = true
        val search = launch(SearchActivity::class.java)
        search.search("tee")
        waitUntil(30_000) { search.grid.cardTitles().toSet() == setOf("Classic Cotton Tee", "Graphic Print Tee") }
        search.filter("Vendor", "Bratelor Studio")
        // An exact list: the Vendor value leaves only Graphic Print Tee.
        waitUntil(30_000) { search.grid.cardTitles() == listOf("Graphic Print Tee") }
    }

    @Test
    fun searchaniseSearchListsResultsAndFacetsThatNarrowThem() {
        AppFeatures.isSearchaniseEnabled = true
        val search = launch(SearchActivity::class.java)
        search.search("cotton")
        waitUntil(30_000) { search.grid.cardTitles().size == 3 }
        val facets = search.findViewById<RecyclerView>(R.id.rv_facets)
        // The facet strip has five rows and none of them is a product card.
        assertTrue(facets.cardTitles().isEmpty() && facets.childCount == 5)
        // Tapping a facet opens the same filter sheet, where the category still has to be chosen
        // before its value.
        facets.rowWith("Vendor").performClick()
        idle()
        val sheet = search.dialogView(FilterBottomSheetDialog::class.java.simpleName)
        sheet.findViewById<RecyclerView>(R.id.rvCategories).rowWith("Vendor").performClick()
        idle()
        sheet.findViewById<RecyclerView>(R.id.rvValues).rowWith("Bratelor Studio").performClick()
        sheet.findViewById<View>(R.id.buttonApply).performClick()
        waitUntil(30_000) { search.grid.cardTitles() == listOf("Graphic Print Tee") }
    }

    @Test
    fun searchanisePriceRangeNarrowsTheResults() {
        AppFeatures.isSearchaniseEnabled = true
        val search = launch(SearchActivity::class.java)
        search.search("cotton")
        waitUntil(30_000) { search.grid.cardTitles().size == 3 }
        search.findViewById<View>(R.id.tv_filter).performClick()
        idle()
        val sheet = search.dialogView(FilterBottomSheetDialog::class.java.simpleName)
        sheet.findViewById<RecyclerView>(R.id.rvCategories).rowWith("Price").performClick()
        idle()
        // Drags the upper thumb of 15.00 … 24.00 down to 20.00.
        val slider = sheet.findViewById<RangeSlider>(R.id.slider)
        val pad = slider.trackSidePadding.toFloat()
        // Maps a slider value to a touch x across the track, which spans the width minus padding
        // on both sides; with 15 … 24, the value 20 sits 5 / 9 ≈ 0.56 of the track past the left
        // padding.
        fun x(value: Float) = pad + (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * (slider.width - 2 * pad)
        // Touches run along the vertical centre of the slider.
        val y = slider.height / 2f
        // The drag starts on the upper thumb, which sits at valueTo.
        val start = x(slider.valueTo)
        // Every event uses down and event time 0, and the gesture ends at x(20f), leaving 20 as
        // the upper bound.
        listOf(
            MotionEvent.ACTION_DOWN to start, MotionEvent.ACTION_MOVE to start - 40, MotionEvent.ACTION_MOVE to x(20f),
            MotionEvent.ACTION_UP to x(20f),
        ).forEach { (action, at) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, y, 0)) }
        sheet.findViewById<View>(R.id.buttonApply).performClick()
        // With the upper bound at 20, Classic Cotton Tee and Canvas Tote Bag remain and the third
        // cotton result drops out.
        waitUntil(30_000) { search.grid.cardTitles().toSet() == setOf("Classic Cotton Tee", "Canvas Tote Bag") }
    }

    @Test
    fun cloudSearchListsResultsAndFilterCategories() {
        AppFeatures.isCloudSearchEnabled = true
        val search = launch(SearchActivity::class.java)
        search.search("tee")
        waitUntil(30_000) { search.grid.cardTitles().toSet() == setOf("Classic Cotton Tee", "Graphic Print Tee") }
        search.filter("Vendor", "Bratelor Studio")
        // Cloud Search runs the same filter flow and expects the same single result as Boost.
        waitUntil(30_000) { search.grid.cardTitles() == listOf("Graphic Print Tee") }
    }

    @Test
    fun theClearIconEmptiesTheSearchAndShowsThePlaceholder() {
        val search = launch(SearchActivity::class.java)
        search.search("tee")
        waitUntil(30_000) { search.grid.cardTitles().size == 2 }
        // The close icon empties the field; the 600 ms advance lets the cleared query pass the
        // typing pause.
        search.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The placeholder returns in place of the earlier two results.
        waitUntil(30_000) { texts(search).contains("Your search results will be displayed here...") }
        assertTrue(search.grid.cardTitles().isEmpty())
    }

    @Test
    fun aProviderErrorShowsItsMessageInsteadOfResults() {
        AppFeatures.isBoostEnabled = true
        // An unknown shop domain makes the provider answer with an error, and its message is shown
        // instead of cards.
        BaseApplication.DEV_URL = "unknown-store.myshopify.com"
        val search = launch(SearchActivity::class.java)
        search.search("tee")
        waitUntil(30_000) { texts(search).contains("Unknown shop") }
        assertTrue(search.grid.cardTitles().isEmpty())
    }

    @Test
    fun productsHiddenByIdOrCollectionDoNotShow() {
        // A product rule holding Graphic Print Tee's gid leaves only Classic Cotton Tee.
        BaseApplication.hideSearchResult = arrayListOf(HideSearchResult("product", "gid://shopify/Product/700000000002"))
        val shopify = launch(SearchActivity::class.java)
        shopify.search("tee")
        waitUntil(30_000) { shopify.grid.cardTitles() == listOf("Classic Cotton Tee") }

        // Assigning replaces the earlier list, so only the collection rule applies; with Boost,
        // Canvas Tote Bag is the one cotton result left once t-shirts is hidden.
        BaseApplication.hideSearchResult = arrayListOf(HideSearchResult("collection", "t-shirts"))
        AppFeatures.isBoostEnabled = true
        val boost = launch(SearchActivity::class.java)
        boost.search("cotton")
        waitUntil(30_000) { boost.grid.cardTitles() == listOf("Canvas Tote Bag") }
    }

    @Test
    fun theStoreSettingsChooseTheProviderAndHideProducts() {
        // newdesign-22-cloud: Cloud Search, and Graphic Print Tee hidden from search
        openStore("newdesign-22-cloud")
        // openStore has already applied that store's settings, so no flag is set by hand here.
        val search = launch(SearchActivity::class.java)
        search.search("tee")
        waitUntil(30_000) { search.grid.cardTitles() == listOf("Classic Cotton Tee") }
        // Confirms the provider through a CloudSearchFragment among the screen's fragments.
        assertTrue(search.supportFragmentManager.fragments.any { it is CloudSearchFragment })
    }

    @Test
    fun hiddenProductsDoNotShowAndQuickAddWorksFromAResult() {
        // A tag rule for print hides Graphic Print Tee from the tee results.
        BaseApplication.hideSearchResult = arrayListOf(HideSearchResult("tag", "print"))
        val search = launch(SearchActivity::class.java)
        search.search("tee")
        waitUntil(30_000) { search.grid.cardTitles() == listOf("Classic Cotton Tee") }

        search.grid.rowWith("Classic Cotton Tee").findViewById<View>(R.id.tv_quick_add).performClick()
        // The quick-add tap opens ProductQuickViewDialog, found by its simple class name tag.
        waitUntil(30_000) { search.supportFragmentManager.findFragmentByTag(ProductQuickViewDialog::class.java.simpleName) != null }
        val quickView = search.dialogView(ProductQuickViewDialog::class.java.simpleName)
        // The variant picker has chosen the first variant once its price shows.
        waitUntil(30_000) { texts(quickView).contains("19.99") }
        // Tapped only once the price shows, which means a variant is chosen.
        quickView.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // The cart comes from the same Koin container the app uses, so the test sees the lines the
        // dialog added.
        val cart = GlobalContext.get().get<CartContract>()
        waitUntil(30_000) { cart.getAllProductsFromCart().isNotEmpty() }
        // single() fails unless exactly one cart line was added.
        assertEquals("Classic Cotton Tee", cart.getAllProductsFromCart().single().productTitle)
    }
}
