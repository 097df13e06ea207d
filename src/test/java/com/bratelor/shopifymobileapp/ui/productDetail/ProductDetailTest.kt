/*
 * Exercises ProductDetailActivity on the newdesign-22 store through openProduct. openProduct loads
 * the store's settings, runs the test's beforeOpen block, launches the screen, and waits until
 * either a title or the placeholder shows. Because beforeOpen runs after the settings load and
 * before the launch, AppFeatures flags or page settings changed there hold for that screen.
 * Results are read from the view binding, Robolectric shadows of web views, toasts and dialogs,
 * the cart and recently-viewed contracts resolved from Koin, and the requests recorded by the
 * services on the test server.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.ProductCrossSellUpsellDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.ProductDetailsHtmlDataDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RechargeSelectionDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockMasterSubscriptionDialog
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockRocketSubscriptionDialog
import com.bratelor.shopifymobileapp.ui.productVariant.DropDownVariantSelectionDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.services.HulkMobileService
import stubs.services.RestockRocketService
import stubs.services.RestockService

/** The product screen on the demo store: product, variants, cart, restock alerts, add-on blocks. */
class ProductDetailTest : ProductScreenTest() {

    /**
     * Resolved from Koin on each access, so it reads whichever cart the running app has bound.
     */
    private val cart: CartContract get() = GlobalContext.get().get()

    /**
     * Gives the HTML last passed to loadDataWithBaseURL on the description web view, or an empty
     * string if nothing has loaded yet. That way, contains and startsWith checks fail instead of
     * throwing.
     */
    private fun ProductDetailActivity.descriptionHtml() =
        shadowOf(binding.webviewDescription).lastLoadDataWithBaseURL?.data.orEmpty()

    @Test
    fun showsTitlePicturesPricesAndDescription() {
        val pdp = openProduct("700000000001")
        // Prices are filled in only once a variant is chosen, so checking them earlier would see
        // empty text.
        waitForVariant(pdp)
        assertEquals("Classic Cotton Tee", pdp.binding.tvProductTitle.text.toString())
        assertEquals(2, pdp.binding.productSliderPager.adapter!!.count)
        assertEquals("$19.99", pdp.binding.tvCurrentPrice.text.toString())
        // The old price is shown next to the current one: 24.99 against 19.99.
        assertEquals(View.VISIBLE, pdp.binding.tvOldPrice.visibility)
        assertEquals("$24.99", pdp.binding.tvOldPrice.text.toString())
        assertTrue(pdp.descriptionHtml().contains("A soft tee of 100% organic cotton."))
    }

    @Test
    fun optionsPickTheVariantAndSoldOutOffersRestock() {
        val pdp = openProduct("700000000001")
        // Positions are zero-based: option 0 is the first option row and value 1 is its second
        // value.
        pickOption(pdp, 0, 1) // Blue
        pickOption(pdp, 1, 2) // L: sold out
        waitUntil { pdp.binding.btnRestock.visibility == View.VISIBLE }
        // A sold-out variant disables Add to cart and shows the restock button. Picking an
        // available size reverses both.
        assertFalse(pdp.binding.btnAddToCart.isEnabled)
        pickOption(pdp, 1, 1) // M
        waitUntil { pdp.binding.btnAddToCart.isEnabled }
        assertEquals(View.GONE, pdp.binding.btnRestock.visibility)
        // The SKU line shows the variant matched from both picked values.
        assertEquals("SKU: CCT-BLUE-M", pdp.binding.tvSku.text.toString())
    }

    @Test
    fun aPickedValueStaysHighlightedWhenItsOptionIsRedrawn() {
        val pdp = openProduct("700000000001")
        pickOption(pdp, 0, 1) // Blue
        // The picker is a RecyclerView of option rows, and each row holds its own rvVariants of
        // values, so the same id is looked up at two levels.
        val options = pdp.binding.layoutProductVariant.findViewById<RecyclerView>(R.id.rvVariants)
        fun values() = options.getChildAt(0)?.findViewById<RecyclerView>(R.id.rvVariants)
        val before = values()!!.adapter
        // Redrawing the outer list binds new value adapters. The wait compares by identity, so it
        // passes only once the new adapter is in place and has laid out more than one value.
        options.adapter!!.notifyDataSetChanged()
        waitUntil { values()?.adapter !== before && values()!!.childCount > 1 }
        assertEquals(listOf(3, 0), (0..1).map { (values()!!.getChildAt(it) as MaterialCardView).strokeWidth })
    }

    @Test
    fun dropdownStylePicksTheVariantFromTheSheet() {
        // The variant style is changed on the loaded page settings before launch, so the screen
        // builds the dropdown picker instead of the radio one.
        val pdp = openProduct("700000000001") { BaseApplication.productPage?.data?.variantStyle = "dropdown" }
        // With dropdowns, the first value of each option is chosen at start, so the SKU shows the
        // first variant before any tap.
        waitUntil { pdp.binding.tvSku.text.toString() == "SKU: CCT-RED-S" } // first values chosen
        pickDropdown(pdp, 0, 1) // Blue
        pickDropdown(pdp, 1, 2) // L: sold out
        waitUntil { pdp.binding.btnRestock.visibility == View.VISIBLE }
        assertFalse(pdp.binding.btnAddToCart.isEnabled)
        assertEquals("SKU: CCT-BLUE-L", pdp.binding.tvSku.text.toString())
    }

    /** Opens the sheet of dropdown [optionIndex] and taps its value [valueIndex]. */
    private fun pickDropdown(pdp: ProductDetailActivity, optionIndex: Int, valueIndex: Int) {
        val options = pdp.binding.layoutProductVariant.findViewById<RecyclerView>(R.id.rvVariants)
        waitUntil { options.childCount > optionIndex }
        // Each option row's etVariant field opens a DropDownVariantSelectionDialog sheet listing
        // that option's values.
        options.getChildAt(optionIndex).findViewById<View>(R.id.etVariant).performClick()
        val values = dialogOf(pdp, DropDownVariantSelectionDialog::class.java).requireView().findViewById<RecyclerView>(R.id.bottom_sheet_list)
        waitUntil { values.childCount > valueIndex }
        // The tap lands on the row's textViewSort. idle then runs the posted work so the new
        // variant is applied before the caller checks it.
        values.getChildAt(valueIndex).findViewById<View>(R.id.textViewSort).performClick()
        idle()
    }

    @Test
    fun addToCartStoresVariantAndQuantityThenCrossSellAndCart() {
        // With recharge off, Add to cart puts the line straight in the cart. The test with it on
        // gets a plan sheet first.
        val pdp = openProduct("700000000001") { AppFeatures.isRechargeEnabled = false }
        waitForVariant(pdp)
        // One tap on the stepper raises the quantity to 2, which is then checked on the cart line.
        pdp.binding.linearNumberStepper.btnAdd.performClick()
        pdp.binding.btnAddToCart.performClick()
        waitUntil { cart.getAllProductsFromCart().isNotEmpty() }
        val line = cart.getAllProductsFromCart().single()
        // The cart holds the variant id in encoded form, and decodeShopifyId turns it back into
        // the numeric id for comparison.
        assertEquals("800000000001", line.proVariantId.decodeShopifyId())
        assertEquals(2, line.productQuantity)
        // After the add, the cross-sell dialog lists two items.
        val crossSell = dialogOf(pdp, ProductCrossSellUpsellDialog::class.java)
        assertEquals(2, crossSell.requireView().findViewById<RecyclerView>(R.id.rv_properties).adapter!!.itemCount)
        // The toolbar's cart menu item starts ShoppingCartActivity.
        shadowOf(pdp).clickMenuItem(R.id.cart)
        waitForStarted(ShoppingCartActivity::class.java)
    }

    @Test
    fun quantityAboveStockIsRefused() {
        val pdp = openProduct("700000000006")
        waitForVariant(pdp)
        // Eight taps from 1 reach 9, one above the 8 in stock. The add is refused with the
        // language's productQuantityError, and the cart stays empty.
        repeat(8) { pdp.binding.linearNumberStepper.btnAdd.performClick() } // 9 of 8 in stock
        pdp.binding.btnAddToCart.performClick()
        waitUntil { snackbar(pdp).isNotEmpty() }
        assertEquals(BaseApplication.language?.productQuantityError, snackbar(pdp))
        assertTrue(cart.getAllProductsFromCart().isEmpty())
    }

    @Test
    fun restockMasterRefusesBadEmailsAndRegistersAGoodOne() {
        val pdp = openProduct("700000000007")
        // Waits both for the restock settings that loadStore fetched and for the restock button of
        // this sold-out product.
        waitUntil { BaseApplication.restockMasterAppSettings != null && pdp.binding.btnRestock.visibility == View.VISIBLE }
        pdp.binding.btnRestock.performClick()
        // idle lets the click show its dialog so that latestDialog returns it.
        idle()
        val dialog = latestDialog() as RestockMasterSubscriptionDialog
        val email = dialog.findViewById<EditText>(R.id.et_email)!!
        dialog.findViewById<View>(R.id.btn_notify)!!.performClick()
        // The empty field is refused first. An address with nothing after @ is then refused as
        // invalid, and a full one goes through.
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast())
        email.setText("jane.doe@")
        dialog.findViewById<View>(R.id.btn_notify)!!.performClick()
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        email.setText("jane.doe@example.com")
        dialog.findViewById<View>(R.id.btn_notify)!!.performClick()
        val notifiers = server.service<RestockService>().notifiers
        // RestockService records each notifier as a JSON object, and the match is made on its
        // email field.
        waitUntil { notifiers.any { it["email"].asString == "jane.doe@example.com" } }
        waitUntil { snackbar(pdp).isNotEmpty() }
    }

    @Test
    fun restockRocketThanksTheCustomer() {
        val pdp = openProduct("700000000007") {
            AppFeatures.isRestockMasterEnabled = false
            // Switches the restock provider, so the button opens RestockRocketSubscriptionDialog
            // instead of the master one.
            AppFeatures.isRestockRocketEnabled = true
        }
        waitUntil { pdp.binding.btnRestock.visibility == View.VISIBLE }
        pdp.binding.btnRestock.performClick()
        idle()
        val dialog = latestDialog() as RestockRocketSubscriptionDialog
        // Tab 1 is selected before the email field is filled. The phone test below fills etNumber
        // with no tab change.
        dialog.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        dialog.findViewById<EditText>(R.id.etEmail)!!.setText("john.smith@example.com")
        dialog.findViewById<View>(R.id.btnNotify)!!.performClick()
        val subscriptions = server.service<RestockRocketService>().subscriptions
        waitUntil { subscriptions.isNotEmpty() }
        assertEquals("john.smith@example.com", subscriptions.single().email)
        waitUntil { snackbar(pdp) == "Thank you! We will notify you when the product is available." }
    }

    @Test
    fun restockRocketRefusesAShortPhoneAndTakesAGoodOne() {
        val pdp = openProduct("700000000007") {
            AppFeatures.isRestockMasterEnabled = false
            AppFeatures.isRestockRocketEnabled = true
        }
        waitUntil { pdp.binding.btnRestock.visibility == View.VISIBLE }
        // Each call reopens the dialog from the restock button and acts on the newest dialog.
        fun notify(number: String) {
            pdp.binding.btnRestock.performClick()
            idle()
            val dialog = latestDialog() as RestockRocketSubscriptionDialog
            dialog.findViewById<EditText>(R.id.etNumber)!!.setText(number)
            dialog.findViewById<View>(R.id.btnNotify)!!.performClick()
        }
        // With country code 91, the input 123 gives 91123, only five digits, which is refused. The
        // input 9876543210 gives 919876543210, the phone asserted below.
        notify("123") // with the picker's country code 91: five digits
        waitUntil { snackbar(pdp) == "Please enter a valid phone number" }
        val subscriptions = server.service<RestockRocketService>().subscriptions
        assertTrue(subscriptions.isEmpty())
        notify("9876543210")
        waitUntil { subscriptions.isNotEmpty() }
        assertEquals("919876543210", subscriptions.single().phone)
    }

    @Test
    fun addOnBlocksShowWhenSwitchedOn() {
        // Four add-on flags are switched on together. Each block is then waited for on its own,
        // since they appear at different times.
        val pdp = openProduct("700000000001") {
            AppFeatures.isVolumeDiscountEnabled = true
            AppFeatures.isKiwiSizeChartEnabled = true
            AppFeatures.isProductOptionsEnabled = true
            AppFeatures.googleTranslateEnabled = true
        }
        waitUntil { pdp.binding.cardVolumeDiscount.visibility == View.VISIBLE }
        // Four rows: a title row plus three tiers.
        assertEquals(4, pdp.binding.rvVolumeDiscount.adapter!!.itemCount) // titles + 3 tiers
        waitUntil { pdp.binding.rvExtraBlocks.visibility == View.VISIBLE }
        waitUntil { texts(pdp.binding.rvExtraBlocks).contains("100% cotton") }
        // The product options web view loads a page for this shop's myshopify domain and product
        // id. Only the end of the URL is checked.
        assertTrue(shadowOf(pdp.binding.poWebView).lastLoadedUrl.endsWith("povd/product_options?shop=newdesign-22.myshopify.com&product_id=700000000001"))
        // With translation on, the description HTML is expected to start with the [hi] marker.
        waitUntil { pdp.descriptionHtml().startsWith("[hi] ") }
        waitUntil { pdp.binding.ivSizeLink.visibility == View.VISIBLE }
        pdp.binding.ivSizeLink.performClick()
        val sizeChart = dialogOf(pdp, ProductDetailsHtmlDataDialog::class.java)
        val webView = sizeChart.requireView().findViewById<WebView>(R.id.web_description)
        // The size chart dialog loads HTML that contains a table.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<table"))
    }

    @Test
    fun productOptionsChoiceGoesWithTheCartLine() {
        val pdp = openProduct("700000000001") {
            AppFeatures.isProductOptionsEnabled = true
            AppFeatures.isRechargeEnabled = false
        }
        waitForVariant(pdp)
        // The options page reaches the activity through a JavaScript interface named
        // productOptionsHandler. The test calls postMessage on it directly with the JSON a page
        // would send.
        val handler = shadowOf(pdp.binding.poWebView).getJavascriptInterface("productOptionsHandler") as ProductDetailActivity.ProductOptionsHandler
        handler.postMessage("""{"properties":{"Gift wrap":"Yes"},"price":"2.50"}""")
        idle()
        pdp.binding.btnAddToCart.performClick()
        waitUntil { cart.getAllProductsFromCart().isNotEmpty() }
        // The properties object is kept on the cart line as a JSON string, and the price as the
        // string given, 2.50.
        assertEquals("""{"Gift wrap":"Yes"}""", cart.getAllProductsFromCart().single().properties)
        assertEquals("2.50", cart.getAllProductsFromCart().single().propertiesPrice)
    }

    @Test
    fun subscriptionProductOffersItsPlansFirst() {
        val pdp = openProduct("700000000001")
        waitForVariant(pdp)
        pdp.binding.btnAddToCart.performClick()
        val plans = dialogOf(pdp, RechargeSelectionDialog::class.java).requireView().findViewById<RecyclerView>(R.id.bottom_sheet_list)
        // Three plan rows are expected, and the second is tapped.
        waitUntil { plans.childCount == 3 }
        plans.getChildAt(1).performClick() // every month, 10% off
        waitUntil { cart.getAllProductsFromCart().isNotEmpty() }
        val line = cart.getAllProductsFromCart().single()
        assertEquals("5100000002", line.sellingPlanId)
        // That plan takes 10% off 19.99: 19.99 × 0.9 = 17.991, compared within 0.001.
        assertEquals(17.991, line.productPrice!!.toDouble(), 0.001)
    }

    @Test
    fun productIsRecordedAsRecentlyViewed() {
        openProduct("700000000006")
        val recent: RecentlyViewedProductsContract = GlobalContext.get().get()
        // Recently viewed ids are encoded like cart ids and are decoded before comparing.
        waitUntil { recent.getAllRecentlyViewedProducts().any { it.productId.decodeShopifyId() == "700000000006" } }
        assertEquals("Wool Beanie", recent.getAllRecentlyViewedProducts().first().title)
        // The view is also reported to HulkMobileService, and its recorded request bodies are
        // searched for this product id.
        waitUntil { server.service<HulkMobileService>().productViews.any { it.body["productId"].asString == "700000000006" } }
    }

    @Test
    fun unknownProductShowsNotAvailable() {
        // For an id with no product, openProduct stops waiting once the placeholder shows, so
        // these checks need no further wait.
        val pdp = openProduct("700000000999")
        assertEquals(View.VISIBLE, pdp.binding.layoutPlaceHolder.root.visibility)
        assertEquals("This product is not available.", pdp.binding.layoutPlaceHolder.tvPlaceholderMessage.text.toString())
        assertEquals(View.GONE, pdp.binding.stickyView.visibility)
    }
}
