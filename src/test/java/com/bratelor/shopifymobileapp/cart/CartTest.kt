/*
 * Drives the cart screens under Robolectric against the local stub server. Each test seeds the
 * cart table through line(), opens ShoppingCartActivity (or the dashboard's cart tab,
 * ReorderActivity or the checkout web view), acts on views, then checks three things: the screen,
 * the cart table, and the requests the stubs recorded. The @Before method resets the
 * BaseApplication globals that the screens read, and tests that need a customer call loginJane()
 * before opening the cart. All waiting goes through waitOn(), which idles the main looper between
 * checks. checkoutWithAddress() plays back the address picker's result so that the checkout can
 * start.
 */
package com.bratelor.shopifymobileapp.cart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.setAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.commons.extensions.setUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.setUserId
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSection
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressNode
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FreeGift
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.address.AddressListActivity
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.reorder.ReorderActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.services.HulkMobileService
import stubs.services.StorefrontService
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The cart screen, its checkout and reorder, on the demo store (newdesign-22), on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
class CartTest : AppTest() {

    /**
     * Resolved from the Koin context on every read rather than held in a field; tests read it back
     * to check what the screens saved.
     */
    private val cart: CartContract get() = GlobalContext.get().get()
    /**
     * The HulkMobileService stub on the test server; tests inspect its cartUpdates, abandonedCarts
     * and sales after acting on a screen.
     */
    private val hm get() = server.service<HulkMobileService>()
    /**
     * The storefront stub's state for the demo store, holding the checkouts, draft orders and
     * orders the app creates; the !! throws at once if no store has that key.
     */
    private val store get() = server.service<StorefrontService>().stores["newdesign-22"]!!

    /**
     * Cart-total offer with a 50.00 minimum and a choice of exactly one of two gifts: one 24.00
     * tee leaves 26.00 to spend, two leave 2.00, and three (72.00) pass the minimum.
     */
    private val cartOffer = FreeGiftMotivator(
        id = "gift-cart-50", offerType = "base_on_cart_total", minimumCartTotal = "50.00", freeProductsAddToCart = "choose",
        minimumChoice = 1, maximumChoice = 1, freeGifts = arrayListOf(
            FreeGift("gid://shopify/Product/700000000005", "gid://shopify/ProductVariant/800000000016", "Canvas Tote Bag", "Default Title", null, "15.00"),
            FreeGift("gid://shopify/Product/700000000006", "gid://shopify/ProductVariant/800000000017", "Wool Beanie", "Grey", null, "12.50"),
        )
    )
    /**
     * Product offer tied to the shoes, with autoAdd set and all gifts added, so buying the shoes
     * brings the black beanie with them.
     */
    private val shoesOffer = FreeGiftMotivator(
        id = "gift-shoes", offerType = "base_on_product", productId = "gid://shopify/Product/700000000003", productTitle = "Trail Running Shoes",
        freeProductsAddToCart = "all", autoAdd = true, minimumChoice = 1, maximumChoice = 1, freeGifts = arrayListOf(
            FreeGift("gid://shopify/Product/700000000006", "gid://shopify/ProductVariant/800000000018", "Wool Beanie", "Black", null, "15.00"),
        )
    )

    @Before
    fun demoStore() {
        // setupStoreUrl reads the preferences passed to it, so it has to run after the shop URL is
        // written.
        setShopURL(prefs, "newdesign-22")
        setAppEmblem(prefs, "Bearer hm-app-token-newdesign-22")
        BaseApplication.setupStoreUrl(prefs)
        // BaseApplication fields are global, so each one a test may change is reset here; this
        // quantity error text is the message moreThanTheStockIsRefused waits for.
        BaseApplication.language = AppLanguage(productQuantityError = "Not enough stock for this quantity")
        BaseApplication.mCurrencySymbol = "$"
        // Default cart settings; termsBlockTheCheckoutUntilTicked swaps in one that carries a
        // terms URL.
        BaseApplication.cart = arrayListOf(AppSection("cart", AppSectionData()))
        // Optional login lets a guest reach the address form at checkout; the login test replaces
        // this with required.
        BaseApplication.account = arrayListOf(AppSection("account", AppSectionData(loginOption = "optional")))
        // No gift offers unless a test installs one.
        BaseApplication.giftMotivator = null
        // Every test starts as a guest.
        prefs.setLoggedIn(false)
    }

    /**
     * Signs the customer in with an id, email and access token; the checkout tests expect the
     * numeric part of this id, 600000000001, as checkout.customerId.
     */
    private fun loginJane() {
        prefs.setLoggedIn(true)
        prefs.setUserId("gid://shopify/Customer/600000000001")
        prefs.setUserEmail("jane.doe@example.com")
        prefs.setAccessToken("social-newdesign-22-jane")
    }

    /**
     * Builds a cart line whose ids are Shopify global ids made from the numeric variant and
     * product ids, inserts it into the cart table and returns it; properties holds the chosen
     * options as JSON and propertiesPrice their extra price.
     */
    private fun line(variant: Long, product: Long, title: String, variantTitle: String, price: String, quantity: Int,
                     properties: String? = null, propertiesPrice: String? = null) = CartModel().apply {
        productId = "gid://shopify/Product/$product"
        proVariantId = "gid://shopify/ProductVariant/$variant"
        productTitle = title
        proVariantTitle = variantTitle
        productPrice = price
        productQuantity = quantity
        this.properties = properties
        this.propertiesPrice = propertiesPrice
    }.also { cart.insertData(it) }

    private fun openCart(intent: Intent = Intent()) = launch(ShoppingCartActivity::class.java, intent)

    /** Waits until [condition] holds, letting frames run (layout of lists and dialogs), else fails showing the screen. */
    private fun waitOn(activity: Activity, condition: () -> Boolean) =
        runCatching { waitUntil { frames(); condition() } }.onFailure { throw AssertionError("not met on screen:\n" + texts(activity)) }

    /**
     * Advances the main looper by 50 ms, so queued posts, layouts and dialog shows run between
     * checks.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The row of the cart list that shows [text]. */
    private fun row(activity: ShoppingCartActivity, text: String): View {
        val list: RecyclerView = activity.binding.layoutCart.listCartItems
        // Only attached children are searched, so the row must be on screen at the phone size set
        // by @Config; once this wait passes, first() below cannot fail.
        waitOn(activity) { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /**
     * The id must exist inside root, or the !! throws; frames() then lets the click's effects
     * reach the screen.
     */
    private fun click(root: View, id: Int) = root.findViewById<View>(id)!!.performClick().also { frames() }

    /** The activity [activity] started next, which must be [cls]. */
    private fun started(activity: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        // Launches are taken in order, so an earlier launch that nobody read would be compared
        // here instead and fail the class check.
        waitOn(activity) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component?.className)
        return intent!!
    }

    /** Checkout as a customer ([click]s it, unless the app opened the address list itself): the Springfield address is picked. */
    private fun checkoutWithAddress(activity: ShoppingCartActivity, click: Boolean = true): Intent {
        // Skipped when the app opened the address list by itself, as it does after a login result.
        if (click) activity.binding.btnCheckout.performClick()
        var forResult: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The address list is started for result, with isFromCart set; its result is what lets the
        // cart go on to the checkout.
        waitOn(activity) { forResult = shadowOf(activity).nextStartedActivityForResult; forResult != null }
        assertEquals(AddressListActivity::class.java.name, forResult!!.intent.component?.className)
        assertTrue(forResult!!.intent.getBooleanExtra("isFromCart", false))
        // The same launch also sits in the plain started-activity queue; reading it here lets
        // started() below reach the web view launch instead.
        shadowOf(activity).nextStartedActivity
        val address = AddressEdge().apply {
            node = AddressNode().apply {
                firstName = "Jane"; lastName = "Doe"; address1 = "742 Evergreen Terrace"; city = "Springfield"
                province = "Illinois"; country = "United States"; zip = "62704"
            }
        }
        // Plays back RESULT_OK with the chosen address under selectedAddress; the test then
        // expects the cart to create the checkout and open WebViewActivity.
        shadowOf(activity).receiveResult(forResult!!.intent, Activity.RESULT_OK, Intent().putExtra("selectedAddress", address))
        return started(activity, WebViewActivity::class.java)
    }

    @Test
    fun cartListsLinesWithOptionsQuantitiesAndTotal() {
        // Two tees at 24.00 with a 5.00 engraving option show (24.00 + 5.00) × 2 = 58.00 on their
        // row; adding the 12.50 beanie makes the total 70.50.
        line(800000000007, 700000000002, "Graphic Print Tee", "M", "24.00", 2, """{"Engraving":"AB"}""", "5.00")
        line(800000000017, 700000000006, "Wool Beanie", "Grey", "12.50", 1)
        val activity = openCart()
        val tee = row(activity, "Graphic Print Tee")
        assertTrue(texts(activity), texts(tee).contains("M") && texts(tee).contains("2") && texts(tee).contains("$58.00"))
        assertEquals("$70.50", activity.binding.layoutCart.tvTotal.text.toString())
        // The options button opens a dialog that lists the keys and values from the line's
        // properties JSON.
        click(tee, R.id.btnProductOption)
        val options = dialogRoot(activity, "ProductOptionsDetailsDialog")
        waitOn(activity) { texts(options).contains("Engraving") && texts(options).contains("AB") }
    }

    @Test
    fun changingQuantityUpdatesLineAndTotal() {
        // One tee at 24.00; a single tap on add gives 2 × 24.00 = 48.00, which is saved in the
        // table and sent to the stub as quantity 2.
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val activity = openCart()
        click(row(activity, "Graphic Print Tee"), R.id.btnAdd)
        waitOn(activity) { activity.binding.layoutCart.tvTotal.text.toString() == "$48.00" }
        assertEquals(2, cart.getAllProductsFromCart().single().productQuantity)
        waitUntil { hm.cartUpdates.any { it.body["quantity"]?.asInt == 2 } }
    }

    @Test
    fun moreThanTheStockIsRefused() {
        // Four boots are in the cart, so the tap asks for five; the app refuses with the
        // configured stock message and the stored quantity stays at 4.
        line(800000000014, 700000000004, "Leather Chelsea Boots", "41", "149.00", 4)
        val activity = openCart()
        click(row(activity, "Leather Chelsea Boots"), R.id.btnAdd)
        waitOn(activity) { texts(activity).contains("Not enough stock for this quantity") }
        assertEquals(4, cart.getAllProductsFromCart().single().productQuantity)
    }

    @Test
    fun removingALineRemovesItAndItsGift() {
        BaseApplication.giftMotivator = arrayListOf(shoesOffer)
        line(800000000010, 700000000003, "Trail Running Shoes", "40", "89.00", 1)
        // An abandoned cart stored for this device, which deleting the last line must clear from
        // the stub.
        hm.abandonedCarts["newdesign-22" to BaseApplication.getDeviceId()] = JsonObject()
        val activity = openCart()
        // The shoes' line carries the beanie given with them.
        val shoes = row(activity, "Wool Beanie")
        // Deleting the shoes removes their auto-added gift too, which leaves the table empty and
        // shows the placeholder; the stub then receives quantity 0 and holds no abandoned cart.
        click(shoes, R.id.ivDeleteItem)
        waitOn(activity) { activity.binding.layoutPlaceHolder.root.visibility == View.VISIBLE }
        assertTrue(cart.getAllProductsFromCart().isEmpty())
        assertTrue(texts(activity).contains("Your cart is empty"))
        waitUntil { hm.abandonedCarts.isEmpty() && hm.cartUpdates.any { it.body["quantity"]?.asInt == 0 } }
    }

    @Test
    fun giftMotivatorFollowsTheTotalAndTheGiftCanBeClaimed() {
        BaseApplication.giftMotivator = arrayListOf(cartOffer)
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val activity = openCart()
        // 50.00 − 24.00 = 26.00 left to spend.
        waitOn(activity) { activity.binding.tvOfferBar.text.toString() == "Spend $26.00 more to get a free gift" }
        click(row(activity, "Graphic Print Tee"), R.id.btnAdd)
        // Two tees: 50.00 − 48.00 = 2.00.
        waitOn(activity) { activity.binding.tvOfferBar.text.toString() == "Spend $2.00 more to get a free gift" }
        click(row(activity, "Graphic Print Tee"), R.id.btnAdd)
        // Three tees total 72.00, past the 50.00 minimum, so the gift card shows and the offer bar
        // is hidden.
        waitOn(activity) { activity.binding.layoutCart.cardGiftDetails.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.cartOfferBar.visibility)
        activity.binding.layoutCart.cardGiftDetails.performClick()
        val dialog = dialogRoot(activity, "GiftCartDialog")
        waitOn(activity) { texts(dialog).contains("Canvas Tote Bag") }
        // A tap on the gift's row ticks it.
        var giftRow = viewWithText(dialog, "Canvas Tote Bag")
        // Climbs from the title view up to the list's direct child, the row that takes the tap.
        while (giftRow.parent !is RecyclerView) giftRow = giftRow.parent as View
        giftRow.performClick()
        frames()
        // With one gift ticked (minimumChoice 1), adding stores it as a free-gift line, and its
        // row shows Free.
        dialog.findViewById<View>(R.id.btn_add_to_cart)!!.performClick()
        waitOn(activity) { cart.getAllProductsFromCart().any { it.isFreeGift && it.productTitle == "Canvas Tote Bag" } }
        assertTrue(texts(row(activity, "Canvas Tote Bag")).contains("Free"))
    }

    @Test
    fun aGiftDialogRestoredAfterARotationCloses() {
        BaseApplication.giftMotivator = arrayListOf(cartOffer)
        // Three tees reach the 50.00 minimum straight away, so the gift card shows without any
        // taps.
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 3)
        val activity = openCart()
        waitOn(activity) { activity.binding.layoutCart.cardGiftDetails.visibility == View.VISIBLE }
        activity.binding.layoutCart.cardGiftDetails.performClick()
        dialogRoot(activity, "GiftCartDialog")
        // The restored dialog has lost its listener, so its gifts could not be added.
        assertNull(recreate(activity).supportFragmentManager.findFragmentByTag("GiftCartDialog"))
    }

    @Test
    fun volumeDiscountPricesComeFromTheCartDetails() {
        // Three tees at 19.99 list at 59.97; the row prices each at 17.99 (10% off, rounded), so
        // the payable total is 3 × 17.99 = 53.97.
        line(800000000001, 700000000001, "Classic Cotton Tee", "Red / S", "19.99", 3)
        val activity = openCart()
        waitOn(activity) { activity.binding.layoutCart.tvPayableTotal.text.toString() == "$53.97" }
        val tee = row(activity, "Buy 3+ save 10% each")
        assertTrue(texts(tee), texts(tee).contains("$17.99") && texts(tee).contains("$59.97"))
    }

    @Test
    fun discountCodeAndNoteAreSentWithTheCheckout() {
        loginJane()
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val activity = openCart()
        with(activity.binding.layoutCart) {
            etDiscount.setText("SAVE10")
            btnApplyDiscount.performClick()
            etNotes.setText("Ring the bell")
        }
        // Code and note are entered before checkout; idle() lets the confirmation of the applied
        // code appear.
        idle()
        assertTrue(texts(activity).contains("Discount code SAVE10 will be applied at checkout"))
        checkoutWithAddress(activity)
        // single() fails unless exactly one checkout was created.
        val checkout = store.checkouts.values.single()
        assertEquals("Ring the bell", checkout.note)
        assertEquals(listOf("SAVE10"), checkout.discountCodes)
    }

    @Test
    fun termsBlockTheCheckoutUntilTicked() {
        BaseApplication.cart = arrayListOf(AppSection("cart", AppSectionData(termConditionUrl = "https://newdesign-22.myshopify.com/pages/terms")))
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val activity = openCart()
        // With a terms URL set, checkout stays disabled, and a click starts nothing until the box
        // is ticked.
        assertFalse(activity.binding.btnCheckout.isEnabled)
        activity.binding.btnCheckout.performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        activity.binding.layoutCart.cbTerms.performClick()
        idle()
        assertTrue(activity.binding.btnCheckout.isEnabled)
        activity.binding.btnCheckout.performClick()
        // A guest who may check out without logging in enters an address.
        dialogRoot(activity, "AddUpdateAddressDialog")
    }

    @Test
    fun checkoutSendsAGuestToLoginThenTheCustomerPicksAnAddressAndTheCheckoutOpens() {
        // Login required: a guest's checkout click starts the login screen for result instead of
        // showing the address form.
        BaseApplication.account = arrayListOf(AppSection("account", AppSectionData(loginOption = "required")))
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 2)
        val activity = openCart()
        activity.binding.btnCheckout.performClick()
        idle()
        val login = shadowOf(activity).nextStartedActivityForResult
        // Drains the login launch from the plain queue.
        shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(LoginRoutes.OnResultRoute, login.intent.getSerializableExtra("loginRoute"))
        loginJane()
        // Signs the customer in before returning RESULT_OK, so the cart resumes the checkout and
        // opens the address list by itself (click = false).
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        idle()
        val web = checkoutWithAddress(activity, click = false)
        val checkout = store.checkouts.values.single()
        // A customer's checkout page is served under the stub's base URL and flagged as a GraphQL
        // checkout; it carries the picked city and the numeric customer id.
        assertEquals("${server.baseUrl}shops/newdesign-22/checkouts/${checkout.token}", web.getStringExtra("webUrl"))
        assertTrue(web.getBooleanExtra("isGraphQLCheckout", false))
        assertEquals("Springfield", checkout.shippingAddress?.city)
        assertEquals(600000000001L, checkout.customerId)
    }

    @Test
    fun aGuestEntersAnAddressAndTheCheckoutOpensWithTheDiscountCode() {
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val activity = openCart()
        activity.binding.layoutCart.etDiscount.setText("SAVE10")
        activity.binding.layoutCart.btnApplyDiscount.performClick()
        activity.binding.btnCheckout.performClick()
        val form = dialogRoot(activity, "AddUpdateAddressDialog")
        // Fills each field of the guest address form by its view id.
        mapOf(R.id.etEmail to "sam@example.com", R.id.etFirstName to "Sam", R.id.etLastName to "Lee", R.id.etContact to "215551234",
            R.id.etAddress1 to "12 Long Street", R.id.etCity to "Cape Town", R.id.etZip to "8001")
            .forEach { (id, value) -> form.findViewById<EditText>(id).setText(value) }
        form.findViewById<View>(R.id.btnAddress).performClick()
        val web = started(activity, WebViewActivity::class.java)
        // A guest gets a checkout (checkoutCreate), whose page takes the code in its "discount" parameter.
        val checkout = store.checkouts.values.single()
        assertEquals("${server.baseUrl}shops/newdesign-22/checkouts/${checkout.token}?discount=SAVE10", web.getStringExtra("webUrl"))
        assertEquals("Cape Town", checkout.shippingAddress?.city)
        assertNull(checkout.customerId)
    }

    @Test
    fun theDashboardsCartTabListsTheLinesAndChangesQuantities() {
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        // The splash picks the next screen, and the dashboard is launched with the intent the
        // splash started.
        launch(SplashActivity::class.java)
        val dashboard = launch(DashboardActivity::class.java, waitForStarted(DashboardActivity::class.java))
        AppFeatures.isRechargeEnabled = false
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = DashboardActivity.MENU_CART
        idle()
        // single() fails if the dashboard holds no CartFragment, or more than one.
        val tab = dashboard.supportFragmentManager.fragments.single { it is CartFragment }.requireView()
        val total = tab.findViewById<TextView>(R.id.tvTotal)
        waitOn(dashboard) { total.text.toString() == "$24.00" && texts(tab).contains("Graphic Print Tee") }
        // Index 0 is the only line in the cart.
        click(tab.findViewById<RecyclerView>(R.id.list_cart_items).getChildAt(0), R.id.btnAdd)
        waitOn(dashboard) { total.text.toString() == "$48.00" }
        assertEquals(2, cart.getAllProductsFromCart().single().productQuantity)
    }

    @Test
    fun volumeDiscountCheckoutOpensTheDraftOrderInvoice() {
        // A logged-in checkout with the volume discount becomes a draft order: the web view opens
        // its invoice, gets its id as checkoutID, and its subtotal is the discounted 53.97.
        loginJane()
        line(800000000001, 700000000001, "Classic Cotton Tee", "Red / S", "19.99", 3)
        val activity = openCart()
        waitOn(activity) { activity.binding.layoutCart.tvPayableTotal.text.toString() == "$53.97" }
        val web = checkoutWithAddress(activity)
        val draft = store.draftOrders.values.single()
        assertTrue(web.getBooleanExtra(WebViewActivity.IS_DRAFT_ORDER_CHECKOUT, false))
        assertEquals(draft.id.toString(), web.getStringExtra("checkoutID"))
        assertTrue(web.getStringExtra("webUrl")!!.contains("/invoices/${draft.token}"))
        assertEquals("53.97", String.format("%.2f", draft.subtotal))
    }


    @Test
    fun aDiscountCodeGoesWithTheDraftOrderInvoice() {
        loginJane()
        line(800000000001, 700000000001, "Classic Cotton Tee", "Red / S", "19.99", 3)
        val activity = openCart()
        waitOn(activity) { activity.binding.layoutCart.tvPayableTotal.text.toString() == "$53.97" }
        activity.binding.layoutCart.etDiscount.setText("SAVE10")
        activity.binding.layoutCart.btnApplyDiscount.performClick()
        val web = checkoutWithAddress(activity)
        val draft = store.draftOrders.values.single()
        // The discount code is appended to the invoice URL as a query parameter.
        assertTrue(web.getStringExtra("webUrl")!!.endsWith("/invoices/${draft.token}?discount=SAVE10"))
    }

    @Test
    fun thankYouPageClearsTheCartChecksTheOrderAndSendsTheSale() {
        loginJane()
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val web = checkoutWithAddress(openCart())
        val checkoutUrl = web.getStringExtra("webUrl")!!
        // The customer pays on the checkout page.
        (URL("$checkoutUrl/complete").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; instanceFollowRedirects = false
            outputStream.use { it.write("email=jane.doe%40example.com".toByteArray()) }
            responseCode
        }
        val page = launch(WebViewActivity::class.java, web)
        val webView = page.binding.mWebView
        // Makes the web view report the thank-you URL as visited; the test then expects the cart
        // to be cleared and the sale to reach the stub.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, "$checkoutUrl/thank_you", false)
        waitOn(page) { hm.sales.isNotEmpty() }
        assertTrue(cart.getAllProductsFromCart().isEmpty())
        val sale = hm.sales.single().body.getAsJsonObject("data")
        // The sale's item price is the line's 24.00, and its order id is the newest order the stub
        // created.
        assertEquals("24.00", sale["items"].asJsonArray[0].asJsonObject["price"].asString)
        assertEquals(store.orders.last().id.toString(), sale["orderId"].asString)
    }

    @Test
    fun abandonedCartNotificationOpensTheCart() {
        // A cart extra marks a launch from an abandoned-cart notification; the dashboard must
        // forward it to the cart with abandonedCart set.
        val dashboard = launch(DashboardActivity::class.java, Intent().putExtra("cart", "cart"))
        val intent = started(dashboard, ShoppingCartActivity::class.java)
        assertTrue(intent.getBooleanExtra("abandonedCart", false))
    }

    @Test
    fun reorderPutsTheOrderLinesBackIntoTheCart() {
        // The stub's order holds two Classic Cotton Tees and one tote, which come back into the
        // cart with those quantities.
        val activity = launch(ReorderActivity::class.java, Intent().putExtra(ReorderActivity.ORDER_ID, "500000000001"))
        waitOn(activity) { texts(activity).contains("Canvas Tote Bag") }
        activity.binding.buttonAddToCart.performClick()
        waitOn(activity) { cart.getAllProductsFromCart().size == 2 }
        val lines = cart.getAllProductsFromCart().associate { it.productTitle to it.productQuantity }
        assertEquals(mapOf("Classic Cotton Tee" to 2, "Canvas Tote Bag" to 1), lines)
    }

    @Test
    fun anUnknownOrderCannotBeReordered() {
        // The stub does not know this order id, so the placeholder shows and the sticky view is
        // hidden.
        val activity = launch(ReorderActivity::class.java, Intent().putExtra(ReorderActivity.ORDER_ID, "599999999999"))
        waitOn(activity) { activity.binding.layoutPlaceHolder.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.stickyView.visibility)
    }

    @Test
    fun anEmptyCartSendsTheShopperBackToShopping() {
        // With no lines, the placeholder shows, and its button returns to the dashboard tagged
        // from cartActivity.
        val activity = openCart()
        waitOn(activity) { activity.binding.layoutPlaceHolder.root.visibility == View.VISIBLE }
        activity.binding.layoutPlaceHolder.buttonPlaceHolder.performClick()
        assertEquals("cartActivity", started(activity, DashboardActivity::class.java).getStringExtra("from"))
    }

    @Test
    fun anEmptyDiscountCodeIsNotApplied() {
        line(800000000007, 700000000002, "Graphic Print Tee", "S", "24.00", 1)
        val activity = openCart()
        // Applying with an empty field shows a prompt and no applied-code card.
        activity.binding.layoutCart.btnApplyDiscount.performClick()
        idle()
        assertTrue(texts(activity).contains("Please enter a discount code"))
        assertEquals(View.GONE, activity.binding.layoutCart.cardDiscountApplied.visibility)
    }
}
