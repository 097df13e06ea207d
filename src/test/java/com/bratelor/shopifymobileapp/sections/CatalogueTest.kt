/*
 * Tests the catalogue screens against the stub servers: each test opens the demo store, launches a
 * screen directly, reads its list rows as text, taps one and checks the extras of the intent the
 * app then starts. Navigation is observed rather than followed, because waitForStarted only reads
 * the recorded intent; a deeper level is reached by launching that intent explicitly. JUnit runs
 * the superclass @Before first, so the servers and store URL are set up before the cached tabs are
 * cleared. The list tests share the rows and tap helpers.
 */
package com.bratelor.shopifymobileapp.sections

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.categories.CategoriesFragment
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageFragment
import com.bratelor.shopifymobileapp.ui.home.HomeFragment
import com.bratelor.shopifymobileapp.ui.blogList.BlogListActivity
import com.bratelor.shopifymobileapp.ui.bodyHtmlDescription.BodyHtmlDescriptionActivity
import com.bratelor.shopifymobileapp.ui.categories.CategoriesActivity
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageActivity
import com.bratelor.shopifymobileapp.ui.productList.ProductListActivity
import com.bratelor.shopifymobileapp.ui.recentViews.RecentViewsActivity
import com.bratelor.shopifymobileapp.ui.subCollection.SubCollection2Activity
import com.bratelor.shopifymobileapp.ui.subCollection.SubCollectionActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Categories, sub-collections, custom pages, blog lists and the recently viewed list (demo store). */
class CatalogueTest : AppTest() {

    /** The tab fragments are cached in statics that outlive the previous test's dashboard (it clears them on destroy). */
    @Before
    fun clearCachedTabs() {
        // This runs before every test in the class, so each openStore below builds its dashboard
        // from fresh tab fragments, whichever tab the test touches.
        HomeFragment.killInstance()
        CategoriesFragment.killInstance()
        CustomPageFragment.killInstance()
    }

    /** The texts of [list]'s rows, in order (each row scrolled into view first). */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        // A RecyclerView binds only the rows near its visible window, so a far row has no view
        // holder until it is scrolled to and laid out by idle; without both steps the !! below
        // throws on the fifth category.
        list.scrollToPosition(it)
        idle()
        // texts ends each visible text with a newline, and trim removes the last one, so a
        // one-line row compares equal to a title such as "T-Shirts".
        texts(list.findViewHolderForAdapterPosition(it)!!.itemView).trim()
    }

    /**
     * Only attached children are searched, not the adapter, so the row must be on screen; first
     * throws if no row's whole text equals text exactly.
     */
    private fun tap(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).trim() == text }.performClick()

    /**
     * Robolectric records started activities instead of running them, so each level is opened by
     * launching the recorded intent, which carries the extras the previous screen set.
     */
    @Test
    fun categoriesOpenSubCollectionsAndProductLists() {
        openStore()
        val list = launch(CategoriesActivity::class.java).findViewById<RecyclerView>(R.id.list_collection)
        assertEquals(listOf("T-Shirts", "Shoes", "Sale", "Accessories", "Lookbook"), rows(list))

        tap(list, "T-Shirts")
        // waitForStarted drops every start it passes, so each check reads the intent produced by
        // its own tap and not a stale one.
        assertEquals("400000000002", waitForStarted(ProductListActivity::class.java).getStringExtra("collectionId"))

        tap(list, "Sale")
        val subs = launch(SubCollectionActivity::class.java, waitForStarted(SubCollectionActivity::class.java))
        val subList = subs.findViewById<RecyclerView>(R.id.rv_sub_collection)
        // Sale's child T-Shirts leads to the same collection id as the top-level T-Shirts row,
        // 400000000002.
        assertEquals(listOf("T-Shirts", "Accessories"), rows(subList))
        tap(subList, "T-Shirts")
        assertEquals("400000000002", waitForStarted(ProductListActivity::class.java).getStringExtra("collectionId"))

        tap(subList, "Accessories") // has a further level
        val level2 = launch(SubCollection2Activity::class.java, waitForStarted(SubCollection2Activity::class.java))
        val level2List = level2.findViewById<RecyclerView>(R.id.rv_sub_collection_2)
        assertEquals(listOf("Shoes"), rows(level2List))
        tap(level2List, "Shoes")
        // The leaf collection's intent carries its title as well as its id.
        val leaf = waitForStarted(ProductListActivity::class.java)
        assertEquals("400000000003", leaf.getStringExtra("collectionId"))
        assertEquals("Shoes", leaf.getStringExtra("title"))
    }

    @Test
    fun categoryWithAnExternalLinkOpensTheWebView() {
        openStore()
        val list = launch(CategoriesActivity::class.java).findViewById<RecyclerView>(R.id.list_collection)
        tap(list, "Lookbook")
        // The Lookbook row starts the web view with its URL instead of a product list.
        assertEquals("https://www.example.com/lookbook", waitForStarted(WebViewActivity::class.java).getStringExtra("webUrl"))
    }

    @Test
    fun customPageShowsItsOwnSections() {
        openStore()
        // launch sets the class on this bare intent, so only the page_name extra picks the page.
        val page = launch(CustomPageActivity::class.java, Intent().putExtra("page_name", "Summer Sale"))
        // The countdown text is the signal that the page's sections have arrived over the network;
        // the page is read only after it appears.
        waitUntil { texts(page).contains("Sale ends in") }
        val shown = texts(page)
        assertTrue(shown.contains("Summer Sale"))        // toolbar
        assertTrue(shown.contains("Classic Cotton Tee")) // its featured collection (Sale)
        assertFalse(shown.contains("Best sellers"))      // not the home page's sections
    }

    @Test
    fun blogListShowsTheArticlesAndOpensOne() {
        openStore()
        val blog = launch(BlogListActivity::class.java, Intent().putExtra("blogId", "100000000001").putExtra("title", "News"))
        val list = blog.findViewById<RecyclerView>(R.id.rv_blog_list)
        // The adapter is set only after the blog fetch answers; rows would throw on adapter!!
        // before that.
        waitUntil { list.adapter != null }
        assertEquals(listOf("Summer collection is here", "How to choose running shoes"), rows(list))

        tap(list, "How to choose running shoes")
        val article = waitForStarted(BodyHtmlDescriptionActivity::class.java)
        // The article is identified by three extras: its origin, its blog and its own id.
        assertEquals("article", article.getStringExtra("from"))
        assertEquals("100000000001", article.getStringExtra("blogId"))
        assertEquals("110000000002", article.getStringExtra("articleId"))
    }

    @Test
    fun unknownBlogShowsThePlaceHolder() {
        openStore()
        val blog = launch(BlogListActivity::class.java, Intent().putExtra("blogId", "100000000999"))
        waitUntil { blog.findViewById<View>(R.id.layout_place_holder).visibility == View.VISIBLE }
        // When the blog is unknown, the placeholder is shown and no adapter is ever set on the
        // list.
        assertNull(blog.findViewById<RecyclerView>(R.id.rv_blog_list).adapter)
    }

    @Test
    fun recentlyViewedListsTheProductsSeenLatestFirst() {
        openStore()
        // The same contract is resolved from Koin that the app's screens get, so inserts made here
        // show up in the recently viewed screen.
        val recent = GlobalContext.get().get<RecentlyViewedProductsContract>()
        val tee = RecentlyViewed("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzcwMDAwMDAwMDAwMQ==", "Classic Cotton Tee", null, "Bratelor Basics", "19.99", "24.99")
        recent.insertProduct(tee)
        recent.insertProduct(RecentlyViewed("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzcwMDAwMDAwMDAwMw==", "Trail Running Shoes", null, "Stride", "89.00", "110.00"))
        recent.insertProduct(RecentlyViewed("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzcwMDAwMDAwMDAwNg==", "Wool Beanie", null, "Knitworks", "12.50", null))
        // Inserting the tee again moves it ahead of the later shoes and beanie instead of adding a
        // second row.
        recent.insertProduct(tee) // seen again: back to the front

        val list = launch(RecentViewsActivity::class.java).findViewById<RecyclerView>(R.id.rvProductList)
        // Four inserts give three rows, because the repeated tee counts once.
        waitUntil { list.adapter?.itemCount == 3 }
        val names = listOf("Classic Cotton Tee", "Trail Running Shoes", "Wool Beanie")
        // Each row also shows vendor and prices, so it is mapped to the first known name it
        // contains. Insert order tee, shoes, beanie, tee read newest first gives tee, beanie,
        // shoes.
        assertEquals(listOf("Classic Cotton Tee", "Wool Beanie", "Trail Running Shoes"), rows(list).map { row -> names.first { row.contains(it) } })
    }
}
