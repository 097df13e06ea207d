/*
 * Checks the wallet screen against two stub store-credit services: the balance, the transaction
 * list, discount codes, and spending credit with the slider and checkout button. Every test signs
 * in, through open() or loginJane, and allows up to 30 seconds for the data to appear. The
 * expected balances after spending are the seeded balance minus the slider value, read back from
 * the stub service's account records. The cart tests insert totes through the Koin-provided
 * CartContract so that checkout has something to pay for.
 */
package com.bratelor.shopifymobileapp.loyalty

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.wallet.transactions.WalletActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAlertDialog
import stubs.services.CreditYardsService
import stubs.services.RewardifyService

/** Wallet: store credit balance and transactions (Rewardify, CreditYards) and using the credit. */
class WalletTest : LoyaltyTest() {

    private fun open(): WalletActivity {
        loginJane()
        return launch(WalletActivity::class.java)
    }

    /**
     * Inserts two units of the tote product straight into the local cart database instead of going
     * through the product screen.
     */
    private fun addTotesToTheCart() = GlobalContext.get().get<CartContract>().insertData(CartModel().apply {
        productId = "700000000005"
        proVariantId = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0VmFyaWFudC84MDAwMDAwMDAwMTY="
        productTitle = "Canvas Tote Bag"
        productQuantity = 2
    })

    private fun list(activity: WalletActivity) = activity.findViewById<RecyclerView>(R.id.rv_transactions)

    @Test
    fun rewardifyBalanceTransactionsAndCode() {
        // With this flag set, the screen shows a 42.50 balance and a discount codes tab. The test
        // that leaves the flag untouched expects that tab hidden.
        AppFeatures.isRewardifyEnabled = true
        val activity = open()
        waitUntil(30_000) { activity.findViewById<TextView>(R.id.label_total_credit).text.contains("42.50") }
        waitUntil { findRow(list(activity), "Used at checkout (#1002)") != null && findRow(list(activity), "Welcome credit") != null }

        // Switches the list from transactions to discount codes, where the seeded code appears.
        activity.findViewById<View>(R.id.label_discounts).performClick()
        waitUntil { findRow(list(activity), "RWD-7-50-JANE") != null }

        // Spending 10 of 42.50 leaves 32.50. This is checked on the stub account and then in the
        // refreshed label.
        activity.findViewById<Slider>(R.id.credit_slider).value = 10f
        activity.findViewById<View>(R.id.btn_checkout).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The code created at checkout is shown as the alert's message text.
        val code = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(code, code.startsWith("RWD-"))
        val jane = server.service<RewardifyService>().accounts.first { it["customer_id"].asString == "600000000001" }
        assertEquals("32.50", jane["amount"].asString)
        waitUntil { activity.findViewById<TextView>(R.id.label_total_credit).text.contains("32.50") }
    }

    @Test
    fun creditYardsBalanceAndCheckoutOfTheCart() {
        val activity = open()
        waitUntil(30_000) { activity.findViewById<TextView>(R.id.label_total_credit).text.contains("30.00") }
        waitUntil { findRow(list(activity), "Gift from the store") != null }
        // Without the flag the discount codes tab is not shown.
        assertTrue(!activity.findViewById<View>(R.id.label_discounts).isShown)

        // An empty cart can't be paid
        activity.findViewById<Slider>(R.id.credit_slider).value = 5f
        // The slider value of 5 set above persists to the second checkout below.
        activity.findViewById<View>(R.id.btn_checkout).performClick()
        waitUntil { snackbar(activity) == "Your cart is empty" }

        addTotesToTheCart()
        // With the cart filled, the same value of 5 is spent: the stub balance drops from 30.00 to
        // 25.00 and an invoice page opens in WebViewActivity.
        activity.findViewById<View>(R.id.btn_checkout).performClick()
        var started: android.content.Intent? = null
        // The lambda stores the started Intent as a side effect, so it can be inspected after the
        // wait.
        waitUntil { nextStarted()?.also { started = it } != null }
        assertEquals(WebViewActivity::class.java.name, started!!.component!!.className)
        assertTrue(started!!.getStringExtra("webUrl")!!.contains("invoices/"))
        // Customer records are keyed by customer id and shop, so the lookup names the newdesign-22
        // shop explicitly.
        val jane = server.service<CreditYardsService>().customers.first { it["id"].asString == "600000000001" && it["shop"].asString == "newdesign-22" }
        assertEquals("25.00", jane["balance"].asString)
    }


    @Test
    fun creditYardsTransactionsStayListedWhenTheirLabelIsTapped() {
        val activity = open()
        waitUntil(30_000) { findRow(list(activity), "Gift from the store") != null }
        // Row count before the tap. The tap must leave the transactions in place, with the same
        // count.
        val rows = list(activity).adapter!!.itemCount
        activity.findViewById<View>(R.id.label_transactions).performClick()
        idle()
        assertEquals(rows, list(activity).adapter!!.itemCount)
    }

    @Test
    fun aCreditYardsStoreOpensTheWalletFromTheCart() {
        // newdesign-22-yotpo switches CreditYards on; Jane has 20.00 of credit there
        openStore("newdesign-22-yotpo")
        loginJane()
        addTotesToTheCart()
        val cart = launch(ShoppingCartActivity::class.java)
        val button = cart.findViewById<View>(R.id.btn_store_credit)
        // The button is awaited rather than asserted, because it is not shown as soon as the cart
        // launches.
        waitUntil { button.isShown }
        button.performClick()
        // The tap only records a started Intent. The wallet is launched from it, so it gets
        // exactly the extras the cart sent.
        val wallet = launch(WalletActivity::class.java, waitForStarted(WalletActivity::class.java))
        waitUntil(30_000) { wallet.findViewById<TextView>(R.id.label_total_credit).text.contains("20.00") }
    }
}
