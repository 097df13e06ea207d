/*
 * Drives the account tab, hosted in AccountActivity, through Robolectric against the stub store
 * that loadStore opens. Each test loads the store and, when it needs a customer, logs in through
 * loginAs. Only then does it call openAccount, so the fragment is built with the login state
 * already stored. Actions are clicks on bindings or on text found in the view tree, and results
 * are checked through view visibility, the stored preferences and the extras of the next started
 * activity. Recently viewed products are written straight into the contract that Koin provides, so
 * tests wait for the list to show them.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.ui.account.logout.LogoutConfirmationDialog
import com.bratelor.shopifymobileapp.ui.address.AddressListActivity
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast

class AccountFragmentTest : AccountAreaTest() {

    private fun openAccount(): Pair<AccountActivity, AccountFragment> {
        AccountFragment.killInstance() // the tab of an earlier test's screens, never destroyed here
        val activity = launch(AccountActivity::class.java)
        // The fragment is found under its class name as tag. The cast throws if the activity has
        // not added it by the time launch returns.
        val fragment = activity.supportFragmentManager.findFragmentByTag(AccountFragment::class.java.name) as AccountFragment
        return activity to fragment
    }

    /** Clicks the clickable view that holds the text [text] under [root]. */
    private fun clickText(root: View, text: String) {
        // Searches depth-first, children in order, and returns the first TextView whose whole text
        // equals text; a label that only contains it does not match.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = checkNotNull(find(root)) { "no \"$text\" in ${texts(root)}" }
        // The matched label is often not the clickable view, so this climbs parents to the nearest
        // one with a click listener. If none has one, v ends as null and the next checkNotNull
        // throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        // idle runs the main looper so that dialogs and fragment transactions started by the click
        // exist before the caller looks them up.
        checkNotNull(v).performClick()
        idle()
    }

    /**
     * The stored price 19.99 is what the currency test expects to read back as "$19.99" in USD.
     */
    private fun addRecentlyViewed() = GlobalContext.get().get<RecentlyViewedProductsContract>().insertProduct(
        RecentlyViewed(productId = "700000000001".encodeProductID(), title = "Classic Cotton Tee", currentPrice = "19.99")
    )

    @Test
    fun aGuestSeesTheLoginCardWhichOpensLogin() {
        loadStore()
        val (_, account) = openAccount()
        assertEquals(View.VISIBLE, account.binding.cardLoginExperience.visibility)
        assertEquals(View.GONE, account.binding.profileDetailsLayout.visibility)
        // The login screen must be asked for with OnResultRoute, the same route loginAs uses.
        account.binding.buttonLogin.performClick()
        val login = waitForStarted(LoginActivity::class.java)
        assertEquals(LoginRoutes.OnResultRoute, login.getSerializableExtra("loginRoute"))
    }

    @Test
    fun theCustomerSeesNameEmailAndTheMenu() {
        loadStore()
        loginAs("jane.doe@example.com", "Secret123!")
        val (activity, account) = openAccount()
        assertEquals(View.GONE, account.binding.cardLoginExperience.visibility)
        val shown = texts(activity)
        listOf("Jane Doe", "jane.doe@example.com", "My Orders", "My Addresses", "Logout").forEach {
            assertTrue("$it in $shown", shown.contains(it))
        }
        // Rows are clicked by their visible title, so a renamed menu entry breaks this lookup.
        clickText(account.binding.listAccount, "My Addresses")
        waitForStarted(AddressListActivity::class.java)
    }

    @Test
    fun logOutClearsTheCustomerAndReturnsToTheAccountTab() {
        loadStore()
        loginAs("jane.doe@example.com", "Secret123!")
        val (activity, account) = openAccount()
        clickText(account.binding.listAccount, "Logout")
        // The confirmation is a child fragment of the account fragment, so it is looked up in
        // childFragmentManager, not in the activity's manager.
        val dialog = account.childFragmentManager.findFragmentByTag(LogoutConfirmationDialog.ARGS_LOGOUT_TAG) as LogoutConfirmationDialog
        dialog.requireView().findViewById<View>(R.id.button_logout).performClick(); idle()
        assertFalse(prefs.isLoggedIn())
        // Logging out leaves an empty token rather than no value.
        assertEquals("", prefs.getAccessToken())
        val next = waitForStarted(DashboardActivity::class.java)
        // "Account" as "from" is what makes the dashboard reopen on its account tab, as
        // fromAccountOpensTheAccountTab in the dashboard tests checks.
        assertEquals("Account", next.getStringExtra("from"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchingCurrencyChangesThePrices() {
        loadStore()
        addRecentlyViewed()
        val (activity, account) = openAccount()
        // The currency card appears only once the store's currency settings have loaded, so the
        // test waits rather than asserting at once.
        waitUntil { account.binding.cardMultiCurrency.visibility == View.VISIBLE }
        assertEquals("USD", account.binding.tvCountry.text.toString())
        assertTrue(texts(account.binding.listRecentlyViewedProducts).contains("$19.99"))

        account.binding.cardMultiCurrency.performClick(); idle()
        // The picker is added to the activity's fragment manager under this literal tag, unlike
        // the logout dialog.
        val picker = activity.supportFragmentManager.findFragmentByTag("CountrySelectionDialog")!!
        clickText(picker.requireView(), "EUR")
        assertEquals("EUR", account.binding.tvCountry.text.toString())
        // The same stored price now reads "€18.39", so choosing EUR re-renders the list with
        // converted prices.
        assertTrue(texts(account.binding.listRecentlyViewedProducts).contains("€18.39"))
    }

    @Test
    fun recentlyViewedProductsShowAndOpenTheProduct() {
        loadStore()
        val (_, account) = openAccount()
        // With nothing stored the list is hidden. After the insert it appears without reopening
        // the screen, hence the wait.
        assertEquals(View.GONE, account.binding.listRecentlyViewedProducts.visibility)
        addRecentlyViewed()
        waitUntil { texts(account.binding.listRecentlyViewedProducts).contains("Classic Cotton Tee") }
        clickText(account.binding.listRecentlyViewedProducts, "Classic Cotton Tee")
        val product = waitForStarted(ProductDetailActivity::class.java)
        assertEquals("700000000001".encodeProductID(), product.getStringExtra("ProductKey"))
    }

    @Test
    fun trackOrderNeedsAnEmailThenOpensTheOrdersTracking() {
        loadStore()
        val (activity, account) = openAccount()
        clickText(account.binding.listAccount, "Track Order")
        val dialog = activity.supportFragmentManager.findFragmentByTag(OrderTrackerDialog::class.java.simpleName) as OrderTrackerDialog
        val find = dialog.requireView().findViewById<View>(R.id.btnFindOrder)
        // An empty email stops the search with a toast, not a snackbar, and no screen starts.
        find.performClick(); idle()
        assertEquals("Please enter Email", ShadowToast.getTextOfLatestToast())

        dialog.requireView().findViewById<EditText>(R.id.et_email).setText("jane.doe@example.com")
        dialog.requireView().findViewById<EditText>(R.id.et_order_id).setText("#1001")
        find.performClick()
        val tracking = waitForStarted(OrderTrackerActivity::class.java)
        assertTrue(tracking.hasExtra("orderDetail"))
        // Once tracking starts, the dialog has been dismissed.
        assertFalse(dialog.isAdded)
    }
}
