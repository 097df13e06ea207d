/*
 * Exercises wishlist behaviour against a stub WishlistService, whose wishLists and guestLists are
 * read directly to assert the server state after UI actions. Product screens are opened with an
 * encoded product id and used only once the title shows. The heart's current state is read by
 * reflection, because what the next tap does depends on it. Guest tests seed or read a guest UUID
 * in prefs, while customer tests sign in with loginJane. The named-list tests drive the create,
 * delete, subscribe and select dialogs, found by fragment tag. Some tests change BaseApplication's
 * wishlist settings to reach the single-list and no-guest branches.
 */
package com.bratelor.shopifymobileapp.loyalty

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getWishListGuestUUID
import com.bratelor.shopifymobileapp.commons.extensions.setWishListGuestUUID
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.wishlist.AdvancedWishListsActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.services.WishlistService

/** Hearts, the wishlist screen, named lists, choosing lists, alerts, and the guest list at login. */
class WishListTest : LoyaltyTest() {

    /**
     * A getter, so each access fetches the service from the current server.
     */
    private val wishlists get() = server.service<WishlistService>()
    /**
     * Matches by customer id and exact name. first throws when the list is absent, which also
     * fails the test.
     */
    private fun janeList(name: String) = wishlists.wishLists.first { it.customerId == "600000000001" && it.name == name }
    private fun products(name: String) = janeList(name).items.map { it.productId }

    /** The product screen of [productId] (numeric), opened as the host does, once the product shows. */
    private fun product(productId: String): ProductDetailActivity =
        launch(ProductDetailActivity::class.java, Intent().putExtra("ProductKey", productId.encodeProductID())).also {
            // Waiting for the title keeps the heart from being tapped before the product has
            // loaded.
            waitUntil { it.binding.tvProductTitle.text.isNotEmpty() }
        }

    /** Whether the screen has taken the heart's new state (the next tap toggles from it). */
    private fun ProductDetailActivity.listed() =
        ProductDetailActivity::class.java.getDeclaredField("isWishListed").run { isAccessible = true; getBoolean(this@listed) }

    @Test
    fun heartAddsAndRemovesForGuestAndCustomer() {
        val guest = product("700000000001")
        guest.binding.ivWishList.performClick()
        // The guest UUID only exists after the first tap, so the lookup tolerates a null UUID or a
        // missing list until the single item arrives.
        waitUntil { prefs.getWishListGuestUUID()?.let { id -> wishlists.guestLists.firstOrNull { it.uuid == id } }?.items?.size == 1 }
        val list = wishlists.guestLists.first { it.uuid == prefs.getWishListGuestUUID() }
        assertEquals("700000000001", list.items.single().productId)
        // The second tap has to wait until the screen records the listed state, or it would not be
        // handled as a removal.
        waitUntil { guest.listed() }
        guest.binding.ivWishList.performClick()
        waitUntil { list.items.isEmpty() }

        // A customer of a store with one list: straight into the default list
        loginJane()
        // With one list per store the heart adds straight to "My Wishlist" instead of opening the
        // chooser that choosingListsForAProduct drives.
        BaseApplication.advancedWishListStoreSettings?.general?.hasMultipleWishList = false
        val customer = product("700000000001")
        customer.binding.ivWishList.performClick()
        waitUntil { "700000000001" in products("My Wishlist") && customer.listed() }
        customer.binding.ivWishList.performClick()
        waitUntil { "700000000001" !in products("My Wishlist") }
    }

    @Test
    fun wishListShowsProductsMovesToCartAndRemoves() {
        loginJane()
        val activity = launch(WishListActivity::class.java)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_wish_list)
        // Both seeded products must be shown before their rows are looked up.
        waitUntil { texts(grid).contains("Trail Running Shoes") && texts(grid).contains("Canvas Tote Bag") }

        // The close icon removes the shoes, product 700000000003, both from the grid and from the
        // server list.
        rowWith(grid, "Trail Running Shoes").findViewById<View>(R.id.ivWishListClose).performClick()
        waitUntil { !texts(grid).contains("Trail Running Shoes") }
        assertFalse("700000000003" in products("My Wishlist"))

        // Moving the tote bag (700000000005) to the cart takes it off the wishlist and makes it
        // the only cart line.
        rowWith(grid, "Canvas Tote Bag").findViewById<View>(R.id.btnAddToCart).performClick()
        waitUntil { !texts(grid).contains("Canvas Tote Bag") }
        val cart = GlobalContext.get().get<CartContract>().getAllProductsFromCart()
        assertEquals(listOf("Canvas Tote Bag"), cart.map { it.productTitle })
        assertFalse("700000000005" in products("My Wishlist"))
    }

    @Test
    fun guestSeesGuestListOrLoginCard() {
        // Seeds a guest UUID whose list already holds a product on the stub server, so no heart
        // tap is needed.
        prefs.setWishListGuestUUID("5f0c6a52-guest-demo")
        val activity = launch(WishListActivity::class.java)
        waitUntil { texts(activity).contains("Graphic Print Tee") }

        // A store without guest lists asks the guest to log in
        BaseApplication.advancedWishListStoreSettings?.general?.isGuestEnabled = false
        // The guest UUID is still set, so the login card shows because of the disabled setting,
        // not for lack of a guest list.
        val second = launch(WishListActivity::class.java)
        assertTrue(second.findViewById<View>(R.id.view_no_login).isShown)
    }

    @Test
    fun namedListsShowCreateAndDelete() {
        loginJane()
        val activity = launch(AdvancedWishListsActivity::class.java)
        val lists = activity.findViewById<RecyclerView>(R.id.rvWishLists)
        waitUntil { texts(lists).contains("My Wishlist") && texts(lists).contains("Winter") }

        // The first row is the create entry: tapping it opens CreateWishListDialog rather than a
        // list.
        lists.getChildAt(0).performClick()
        val create = dialogRoot(activity, "CreateWishListDialog")
        create.findViewById<EditText>(R.id.et_name_or_id).setText("Summer")
        create.findViewById<View>(R.id.button_check).performClick()
        waitUntil { texts(lists).contains("Summer") }
        assertNotNull(janeList("Summer"))

        rowWith(lists, "Winter").findViewById<View>(R.id.iv_more_options).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Menu item id 2 is delete. DeleteWishListDialog's confirm button has the id
        // button_logout.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        dialogRoot(activity, "DeleteWishListDialog").findViewById<View>(R.id.button_logout).performClick()
        waitUntil { !texts(lists).contains("Winter") }
        // Checks every list on the server, not only this customer's.
        assertTrue(wishlists.wishLists.none { it.name == "Winter" })
    }

    @Test
    fun creatingAListWithATakenNameIsRefused() {
        loginJane()
        val activity = launch(AdvancedWishListsActivity::class.java)
        val lists = activity.findViewById<RecyclerView>(R.id.rvWishLists)
        waitUntil { texts(lists).contains("Winter") }
        lists.getChildAt(0).performClick()
        val create = dialogRoot(activity, "CreateWishListDialog")
        // The name differs from the existing "Winter" only in case, so the refusal relies on a
        // case-insensitive duplicate check.
        create.findViewById<EditText>(R.id.et_name_or_id).setText("winter")
        create.findViewById<View>(R.id.button_check).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("already exists") == true }
        // A case-insensitive count of 1 shows that no second list was created.
        assertEquals(1, wishlists.wishLists.count { it.name.equals("winter", true) })
    }

    @Test
    fun choosingListsForAProduct() {
        loginJane()
        val activity = product("700000000006")
        activity.binding.ivWishList.performClick()
        val sheet = dialogRoot(activity, "SelectWishListDialog")
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_wish_list)
        // Product 700000000006 starts in Winter only, so Winter is checked and My Wishlist is not.
        waitUntil { rows.childCount == 2 && rowWith(rows, "Winter").findViewById<View>(R.id.iv_check).isShown }
        assertFalse(rowWith(rows, "My Wishlist").findViewById<View>(R.id.iv_check).isShown)

        // Each tap toggles a row, giving the product to My Wishlist and taking it out of Winter.
        // Done applies the selection.
        rowWith(rows, "My Wishlist").performClick()
        rowWith(rows, "Winter").performClick()
        sheet.findViewById<View>(R.id.button_done).performClick()
        waitUntil { "700000000006" in products("My Wishlist") && "700000000006" !in products("Winter") }
    }

    @Test
    fun subscribeAndUnsubscribeToAList() {
        loginJane()
        val activity = launch(AdvancedWishListsActivity::class.java)
        val lists = activity.findViewById<RecyclerView>(R.id.rvWishLists)
        waitUntil { texts(lists).contains("Winter") }
        /** The folder menu's first item once it reads [title] (the lists reload after a change). */
        fun menuItem(title: String) {
            // Each attempt reopens the menu, so a menu built before the reload is never the one
            // clicked.
            waitUntil {
                rowWith(lists, "Winter").findViewById<View>(R.id.iv_more_options).performClick()
                ShadowPopupMenu.getLatestPopupMenu().menu.findItem(1).title == title
            }
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        }
        menuItem("Subscribe")
        // The same dialog and button confirm both subscribing and unsubscribing.
        dialogRoot(activity, "SubscribeToWishListDialog").findViewById<View>(R.id.button_create).performClick()
        // Subscribing records the signed-in customer's email on the list; unsubscribing sets it
        // back to null.
        waitUntil { janeList("Winter").subscribedEmail == "jane.doe@example.com" }

        menuItem("Unsubscribe")
        dialogRoot(activity, "SubscribeToWishListDialog").findViewById<View>(R.id.button_create).performClick()
        waitUntil { janeList("Winter").subscribedEmail == null }
    }

    @Test
    fun loginMovesTheGuestList() {
        // Seeds an existing guest list before login, so the login flow has a list to move.
        prefs.setWishListGuestUUID("5f0c6a52-guest-demo")
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<EditText>(R.id.et_email).setText("jane.doe@example.com")
        activity.findViewById<EditText>(R.id.et_password).setText("Secret123!")
        activity.findViewById<View>(R.id.btn_login).performClick()
        // Logging in removes the guest list from the server and puts its product into My Wishlist.
        // The guest UUID in prefs is cleared afterwards.
        waitUntil { wishlists.guestLists.none { it.uuid == "5f0c6a52-guest-demo" } }
        assertTrue("700000000002" in products("My Wishlist"))
        waitUntil { prefs.getWishListGuestUUID() == null }
    }
}
