package com.bratelor.shopifymobileapp.loyalty

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getWishListGuestUUID
import com.bratelor.shopifymobileapp.commons.extensions.setWishListGuestUUID
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.wishlist.AdvancedWishListsActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SelectWishListDialog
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

/** Issue 12: hearts, the wishlist screen, named lists, choosing lists, alerts, and the guest list at login. */
class WishListTest : LoyaltyTest() {

    private val wishlists get() = server.service<WishlistService>()
    private fun janeList(name: String) = wishlists.wishLists.first { it.customerId == "600000000001" && it.name == name }
    private fun products(name: String) = janeList(name).items.map { it.productId }

    private fun viewModel() = GlobalContext.get().let { WishListViewModel(it.get(), it.get()) }

    @Test
    fun heartAddsAndRemovesForGuestAndCustomer() {
        val guest = viewModel()
        guest.addToWishListResponse.observeForever {}
        guest.addProductToWishList("700000000001", arrayListOf())
        waitUntil { guest.addToWishListResponse.value != null }
        val uuid = prefs.getWishListGuestUUID()!!
        assertEquals(listOf("700000000001"), wishlists.guestLists.first { it.uuid == uuid }.items.map { it.productId })
        guest.deleteFromWishListResponse.observeForever {}
        guest.removeProductFromWishList("700000000001")
        waitUntil { guest.deleteFromWishListResponse.value != null }
        assertTrue(wishlists.guestLists.first { it.uuid == uuid }.items.isEmpty())

        loginJane()
        val customer = viewModel()
        customer.addToWishListResponse.observeForever {}
        customer.addProductToWishList("700000000001", arrayListOf())
        waitUntil { customer.addToWishListResponse.value != null }
        assertTrue("700000000001" in products("My Wishlist"))
        customer.deleteFromWishListResponse.observeForever {}
        customer.removeProductFromWishList("700000000001")
        waitUntil { customer.deleteFromWishListResponse.value != null }
        assertFalse("700000000001" in products("My Wishlist"))
    }

    @Test
    fun wishListShowsProductsMovesToCartAndRemoves() {
        loginJane()
        val activity = launch(WishListActivity::class.java)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_wish_list)
        waitUntil { texts(grid).contains("Trail Running Shoes") && texts(grid).contains("Canvas Tote Bag") }

        rowWith(grid, "Trail Running Shoes").findViewById<View>(R.id.ivWishListClose).performClick()
        waitUntil { !texts(grid).contains("Trail Running Shoes") }
        assertFalse("700000000003" in products("My Wishlist"))

        rowWith(grid, "Canvas Tote Bag").findViewById<View>(R.id.btnAddToCart).performClick()
        waitUntil { !texts(grid).contains("Canvas Tote Bag") }
        val cart = GlobalContext.get().get<CartContract>().getAllProductsFromCart()
        assertEquals(listOf("Canvas Tote Bag"), cart.map { it.productTitle })
        assertFalse("700000000005" in products("My Wishlist"))
    }

    @Test
    fun guestSeesGuestListOrLoginCard() {
        prefs.setWishListGuestUUID("5f0c6a52-guest-demo")
        val activity = launch(WishListActivity::class.java)
        waitUntil { texts(activity).contains("Graphic Print Tee") }

        // A store without guest lists asks the guest to log in
        BaseApplication.advancedWishListStoreSettings?.general?.isGuestEnabled = false
        val second = launch(WishListActivity::class.java)
        assertTrue(second.findViewById<View>(R.id.view_no_login).isShown)
    }

    @Test
    fun namedListsShowCreateAndDelete() {
        loginJane()
        val activity = launch(AdvancedWishListsActivity::class.java)
        val lists = activity.findViewById<RecyclerView>(R.id.rvWishLists)
        waitUntil { texts(lists).contains("My Wishlist") && texts(lists).contains("Winter") }

        lists.getChildAt(0).performClick()
        val create = dialogRoot(activity, "CreateWishListDialog")
        create.findViewById<EditText>(R.id.et_name_or_id).setText("Summer")
        create.findViewById<View>(R.id.button_check).performClick()
        waitUntil { texts(lists).contains("Summer") }
        assertNotNull(janeList("Summer"))

        rowWith(lists, "Winter").findViewById<View>(R.id.iv_more_options).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        dialogRoot(activity, "DeleteWishListDialog").findViewById<View>(R.id.button_logout).performClick()
        waitUntil { !texts(lists).contains("Winter") }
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
        create.findViewById<EditText>(R.id.et_name_or_id).setText("winter")
        create.findViewById<View>(R.id.button_check).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("already exists") == true }
        assertEquals(1, wishlists.wishLists.count { it.name.equals("winter", true) })
    }

    @Test
    fun choosingListsForAProduct() {
        loginJane()
        val activity = launch(AdvancedWishListsActivity::class.java)
        var inAnyList: Boolean? = null
        SelectWishListDialog.Builder(activity).product("700000000006", null).onWishListChanged { inAnyList = it }.show()
        val sheet = dialogRoot(activity, "SelectWishListDialog")
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_wish_list)
        waitUntil { rows.childCount == 2 && rowWith(rows, "Winter").findViewById<View>(R.id.iv_check).isShown }
        assertFalse(rowWith(rows, "My Wishlist").findViewById<View>(R.id.iv_check).isShown)

        rowWith(rows, "My Wishlist").performClick()
        rowWith(rows, "Winter").performClick()
        sheet.findViewById<View>(R.id.button_done).performClick()
        waitUntil { inAnyList != null }
        assertEquals(true, inAnyList)
        assertTrue("700000000006" in products("My Wishlist"))
        assertFalse("700000000006" in products("Winter"))
    }

    @Test
    fun subscribeAndUnsubscribeToAList() {
        loginJane()
        val activity = launch(AdvancedWishListsActivity::class.java)
        val lists = activity.findViewById<RecyclerView>(R.id.rvWishLists)
        waitUntil { texts(lists).contains("Winter") }
        /** The folder menu's first item once it reads [title] (the lists reload after a change). */
        fun menuItem(title: String) {
            waitUntil {
                rowWith(lists, "Winter").findViewById<View>(R.id.iv_more_options).performClick()
                ShadowPopupMenu.getLatestPopupMenu().menu.findItem(1).title == title
            }
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        }
        menuItem("Subscribe")
        dialogRoot(activity, "SubscribeToWishListDialog").findViewById<View>(R.id.button_create).performClick()
        waitUntil { janeList("Winter").subscribedEmail == "jane.doe@example.com" }

        menuItem("Unsubscribe")
        dialogRoot(activity, "SubscribeToWishListDialog").findViewById<View>(R.id.button_create).performClick()
        waitUntil { janeList("Winter").subscribedEmail == null }
    }

    @Test
    fun loginMovesTheGuestList() {
        prefs.setWishListGuestUUID("5f0c6a52-guest-demo")
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<EditText>(R.id.et_email).setText("jane.doe@example.com")
        activity.findViewById<EditText>(R.id.et_password).setText("Secret123!")
        activity.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { wishlists.guestLists.none { it.uuid == "5f0c6a52-guest-demo" } }
        assertTrue("700000000002" in products("My Wishlist"))
        waitUntil { prefs.getWishListGuestUUID() == null }
    }
}
