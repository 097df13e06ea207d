/*
 * Runs the order screens against a stub storefront service for store newdesign-22, with a customer
 * signed in before each test. Order details are opened as the app opens them: the list is launched
 * and its "View details" is clicked. next() then captures the started Intent, which is replayed
 * into OrderDetailActivity. The tracker and email-search screens are reached the same way, from
 * the account tab's tracking dialog. Assertions read rendered text, toasts, snackbars and the stub
 * store's orders. Some tests first add data to the stub store, such as extra orders or a second
 * token.
 */
package com.bratelor.shopifymobileapp.orders

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.commons.extensions.setUserEmail
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.account.AccountActivity
import com.bratelor.shopifymobileapp.ui.account.AccountFragment
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderEmailSearchActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerActivity
import com.bratelor.shopifymobileapp.ui.orders.MyOrdersActivity
import com.bratelor.shopifymobileapp.ui.orders.OrderDetailActivity
import com.bratelor.shopifymobileapp.ui.productList.rowWith
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.services.StorefrontService
import stubs.store.AccessToken
import stubs.store.Order
import java.time.Instant

/** Orders, order detail, cancelling, returns and order tracking (store newdesign-22, Jane Doe). */
class OrdersTest : AppTest() {

    @Before
    fun janeSignedIn() {
        setShopURL(prefs, "newdesign-22")
        BaseApplication.setupStoreUrl(prefs)
        BaseApplication.language = AppLanguage()
        AppFeatures.isOSTEnabled = true
        prefs.setLoggedIn(true)
        prefs.setUserEmail("jane.doe@example.com")
        prefs.setAccessToken("social-newdesign-22-jane")
        AccountFragment.killInstance()
    }

    /**
     * Starts at the view showing the text and climbs to its nearest clickable ancestor, since the
     * label itself may not handle clicks.
     */
    private fun click(root: View, text: String) {
        var view = viewWithText(root, text)
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /**
     * Does not launch anything. It captures the started Intent, asserts its target class and
     * returns it for the caller to launch.
     */
    private fun <T : android.app.Activity> next(cls: Class<T>): Intent {
        var started: Intent? = null
        waitUntil { nextStarted()?.also { started = it } != null }
        assertEquals(cls.name, started!!.component!!.className)
        return started!!
    }

    /** What Jane's orders list starts for "View details" of order [number]. */
    private fun orderIntent(number: String): Intent {
        val orders = launch(MyOrdersActivity::class.java)
        val list = orders.findViewById<RecyclerView>(R.id.listOrders)
        // The signed-in customer has two seeded orders, #1001 and #1002.
        waitUntil { list.childCount == 2 }
        // This rowWith is the productList extension, matching a row by its order-number text.
        list.rowWith(number).findViewById<View>(R.id.button_view_details).performClick()
        return next(OrderDetailActivity::class.java)
    }

    /**
     * Each detail screen opens through the list, so it receives exactly the extras the list sends.
     */
    private fun openOrder(number: String) = launch(OrderDetailActivity::class.java, orderIntent(number))

    @Test
    fun ordersListShowsNumberDateTotalAndStatus() {
        val activity = launch(MyOrdersActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.listOrders)
        waitUntil { list.childCount == 2 }
        val newest = texts(list.getChildAt(0))
        // The newest order comes first: #1002 is unfulfilled, while #1001 is fulfilled with 3
        // items.
        assertTrue(newest, newest.contains("#1002") && newest.contains("May 20, 2024") && newest.contains("96.12") && newest.contains("UNFULFILLED"))
        val first = texts(list.rowWith("#1001"))
        assertTrue(first, first.contains("Mar 01, 2024") && first.contains("64.38") && first.contains("FULFILLED") && first.contains("3 items"))
    }

    @Test
    fun ordersListLoadsTheNextPageAtItsEnd() {
        val store = server.service<StorefrontService>().stores["newdesign-22"]!!
        // Adds ten orders numbered 1201 to 1210, with ids from 500000000201, reusing the first
        // seeded order's lines.
        repeat(10) { i ->
            store.orders.add(Order().apply {
                id = 500000000201L + i
                orderNumber = 1201 + i
                customerId = 600000000001
                // The zero-padded day is i + 1, so i = 0 gives day 01 for #1201, the earliest of
                // the ten.
                processedAt = "2024-01-%02dT08:00:00Z".format(i + 1)
                lines = store.orders.first().lines
            })
        }
        val activity = launch(MyOrdersActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.listOrders)
        // That makes 12 orders, but the first page holds 10. Scrolling to index 9 loads the next
        // page and brings the count to 12.
        waitUntil { list.adapter!!.itemCount == 10 }
        list.scrollToPosition(9)
        waitUntil { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(11)
        idle()
        // #1201 sorts last, so it is among the bound rows only after scrolling to index 11.
        assertTrue(texts(list).contains("#1201"))
    }

    @Test
    fun customerWithoutOrdersSeesTheEmptyMessage() {
        val store = server.service<StorefrontService>().stores["newdesign-22"]!!
        // Registers a one-hour token for customer 600000000002, who has no orders, and switches
        // the app to it.
        store.tokens["john-token"] = AccessToken("john-token", 600000000002, Instant.now().plusSeconds(3600))
        prefs.setAccessToken("john-token")
        val activity = launch(MyOrdersActivity::class.java)
        waitUntil { activity.findViewById<View>(R.id.layout_place_holder).visibility == View.VISIBLE }
        assertTrue(texts(activity).contains("You have not placed any orders yet."))
    }

    @Test
    fun orderDetailShowsLinesTotalsAndAddresses() {
        val activity = openOrder("#1001")
        val shown = texts(activity)
        assertTrue(shown, shown.contains("Order #1001") && shown.contains("Classic Cotton Tee") && shown.contains("Red / M"))
        assertTrue(shown, shown.contains("19.99 X 2") && shown.contains("39.98") && shown.contains("Canvas Tote Bag"))
        assertTrue(activity.findViewById<TextView>(R.id.tvSubtotal).text.endsWith("54.98"))
        assertTrue(activity.findViewById<TextView>(R.id.tvShipping).text.endsWith("5.00"))
        assertTrue(activity.findViewById<TextView>(R.id.tvTax).text.endsWith("4.40"))
        assertTrue(activity.findViewById<TextView>(R.id.tvTotalPaid).text.endsWith("64.38"))
        assertTrue(activity.findViewById<TextView>(R.id.tvShippingAddress).text.contains("1 Main Street"))
        assertTrue(activity.findViewById<TextView>(R.id.tvBillingAddress).text.contains("Springfield"))
        assertEquals("Jane Doe", activity.findViewById<TextView>(R.id.tvShippingName).text.toString())
    }

    @Test
    fun cancelAnOrderAfterConfirming() {
        val activity = openOrder("#1002")
        activity.findViewById<View>(R.id.button_cancel_order).performClick()
        // CancelOrderConfirmationDialog's confirm button has the id button_logout.
        dialogRoot(activity, "CancelOrderConfirmationDialog").findViewById<View>(R.id.button_logout).performClick()
        waitUntil { snackbar(activity) == "Your order has been cancelled" }
        waitUntil { activity.findViewById<TextView>(R.id.tv_order_status).text == "CANCELLED" }
        // Once cancelled the button is gone, and stub order 500000000002 (#1002) carries a
        // cancelledAt.
        assertFalse(activity.findViewById<View>(R.id.button_cancel_order).isShown)
        val order = server.service<StorefrontService>().stores["newdesign-22"]!!.orders.first { it.id == 500000000002 }
        assertNotNull(order.cancelledAt)
    }

    @Test
    fun aFulfilledOrderCannotBeCancelled() {
        val activity = openOrder("#1001")
        activity.findViewById<View>(R.id.button_cancel_order).performClick()
        dialogRoot(activity, "CancelOrderConfirmationDialog").findViewById<View>(R.id.button_logout).performClick()
        // #1001 is fulfilled, so the stub store refuses the cancel and the status label still
        // reads FULFILLED.
        waitUntil { snackbar(activity) == "Unprocessable Order" }
        assertEquals("FULFILLED", activity.findViewById<TextView>(R.id.tv_order_status).text.toString())
    }

    @Test
    fun returnPageOpensForTheOrder() {
        val activity = openOrder("#1001")
        val button = activity.findViewById<View>(R.id.button_return_prime)
        waitUntil { button.isShown }
        button.performClick()
        val page = next(WebViewActivity::class.java)
        // The return portal URL ends with the order id: 500000000001 for #1001.
        assertTrue(page.getStringExtra("webUrl")!!.endsWith("return-prime/portal/500000000001"))
    }

    @Test
    fun anUnfulfilledOrderCannotBeReturned() {
        val activity = openOrder("#1002")
        val button = activity.findViewById<View>(R.id.button_return_prime)
        waitUntil { button.isShown }
        button.performClick()
        // Returns need a fulfilled order, so #1002 is refused with a snackbar.
        waitUntil { snackbar(activity) == "The order is not fulfilled yet" }
    }

    @Test
    fun returnsAreNotOfferedWhenTheStoreIsNotConnected() {
        // The Intent is captured while the store is still newdesign-22. DEV_URL is switched
        // afterwards, so only the detail screen sees the other store.
        val intent = orderIntent("#1001")
        BaseApplication.DEV_URL = "hm-second-store.myshopify.com"
        val activity = launch(OrderDetailActivity::class.java, intent)
        waitUntil { activity.findViewById<View>(R.id.card_ost).isShown }
        // An absent button can't be awaited, so the test sleeps and drains the main looper to give
        // a late result time to show it before asserting it stays hidden.
        Thread.sleep(300)
        idle()
        assertFalse(activity.findViewById<View>(R.id.button_return_prime).isShown)
    }

    /** The account tab's "Track Order" dialog with [email] and [orderNumber] filled in and sent. */
    private fun trackOrder(email: String, orderNumber: String): AccountActivity {
        val account = launch(AccountActivity::class.java)
        // The "Track Order" entry is awaited before click() climbs to its clickable ancestor.
        waitUntil { texts(account).contains("Track Order") }
        click(account.window.decorView, "Track Order")
        val dialog = dialogRoot(account, "OrderTrackerDialog")
        dialog.findViewById<EditText>(R.id.et_email).setText(email)
        dialog.findViewById<EditText>(R.id.et_order_id).setText(orderNumber)
        // Returns the account screen so callers can read its dialog, toast or snackbar afterwards.
        dialog.findViewById<View>(R.id.btnFindOrder).performClick()
        return account
    }

    @Test
    fun trackAnOrderByEmailAndNumber() {
        trackOrder("jane.doe@example.com", "#1001")
        val tracker = launch(OrderTrackerActivity::class.java, next(OrderTrackerActivity::class.java))
        val shown = texts(tracker)
        assertTrue(shown, shown.contains("Order #1001") && shown.contains("UPS") && shown.contains("1Z999AA10123456784") && shown.contains("Springfield, IL"))
        // Ordered, then the 4 events oldest first; the list starts scrolled to the last step
        val steps = tracker.findViewById<RecyclerView>(R.id.rvOrderStatus)
        // The five steps are one ordered step plus four shipping events.
        assertEquals(5, steps.adapter!!.itemCount)
        assertTrue(texts(steps), texts(steps).trim().endsWith("Delivered\nMar 05, 2024"))
        val history = texts(tracker.findViewById<RecyclerView>(R.id.rvShippingInfo))
        // The shipping history lists the newest event first, the reverse of the steps list.
        assertTrue(history, history.startsWith("Delivered, front door") && history.contains("Shipping label created"))
        assertTrue(texts(tracker.findViewById<RecyclerView>(R.id.rvOrderImages)).contains("Classic Cotton Tee - Red / M"))
    }

    @Test
    fun trackingRefusesAnEmptyOrBadEmailAndAWrongPair() {
        // The first two email checks are asserted at once, with no waiting. The valid email with
        // the wrong order waits for the server's answer.
        val account = trackOrder("", "1001")
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast())
        val dialog = dialogRoot(account, "OrderTrackerDialog")
        dialog.findViewById<EditText>(R.id.et_email).setText("jane.doe@")
        dialog.findViewById<View>(R.id.btnFindOrder).performClick()
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_email).setText("john.smith@example.com")
        dialog.findViewById<View>(R.id.btnFindOrder).performClick()
        waitUntil { snackbar(account) == "No order found for this order number and email" }
        // No tracker screen was started for the mismatched pair.
        assertEquals(null, nextStarted())
    }

    @Test
    fun ordersOfAnEmailWithLoadMore() {
        // With no order number, the dialog starts the email search screen instead of the tracker.
        trackOrder("frequent.buyer@example.com", "")
        val activity = launch(OrderEmailSearchActivity::class.java, next(OrderEmailSearchActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.rvOrders)
        // The first page holds 20 orders, newest #2022 first. Scrolling to index 19 loads the last
        // two, ending with #2001.
        assertEquals(20, list.adapter!!.itemCount)
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("#2022") && texts(list.getChildAt(0)).contains("21.20"))
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 22 }
        list.scrollToPosition(21)
        idle()
        assertTrue(texts(list).contains("#2001"))
        // An order of the list opens its tracking
        list.rowWith("#2001").findViewById<View>(R.id.button_view_details).performClick()
        val tracker = launch(OrderTrackerActivity::class.java, next(OrderTrackerActivity::class.java))
        // #2001 has no shipment yet, so its tracker shows the not-shipped text and its line item.
        assertTrue(texts(tracker).contains("Not shipped yet") && texts(tracker).contains("Canvas Tote Bag"))
    }

    @Test
    fun trackFromTheOrderDetail() {
        val activity = openOrder("#1001")
        val track = activity.findViewById<View>(R.id.button_track_order)
        // The tracking card is awaited before its lists are read.
        waitUntil { activity.findViewById<View>(R.id.card_ost).isShown }
        assertTrue(texts(activity.findViewById(R.id.rv_ost)).contains("Delivered"))
        assertTrue(texts(activity.findViewById(R.id.rvShippingInfo)).contains("UPS 1Z999AA10123456784"))
        track.performClick()
        // The tracker opens for the same shipment, so its tracking number is shown again.
        val tracker = launch(OrderTrackerActivity::class.java, next(OrderTrackerActivity::class.java))
        assertTrue(texts(tracker).contains("1Z999AA10123456784"))
    }
}
