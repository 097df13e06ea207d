/*
 * Tests the address list against the stub storefront, whose customer records customer() reads back
 * to check what the app sent. openAddresses loads the store, logs in and launches the list, then
 * waits for loading to end before any test touches rows. Edits go through AddUpdateAddressDialog
 * and deletions through DeleteAddressDialog, both found by their simple class name as tag. Each
 * change is awaited both on the stub and in the list. The last two tests cover a token the store
 * refuses and a missing network.
 */
package com.bratelor.shopifymobileapp.ui.address

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.account.AccountAreaTest
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.services.StorefrontService

/** A tall screen, so every address card is laid out. */
@Config(qualifiers = "w411dp-h2000dp")
class AddressListActivityTest : AccountAreaTest() {

    /**
     * Read anew on each call, so waitUntil sees changes the app makes on the stub. It throws if
     * the store is missing or no customer has that email.
     */
    private fun customer(email: String) =
        server.service<StorefrontService>().stores["newdesign-22"]!!.customers.first { it.email == email }

    private fun openAddresses(email: String, password: String): AddressListActivity {
        loadStore()
        loginAs(email, password)
        val activity = launch(AddressListActivity::class.java)
        // Both conditions are needed: rows() dereferences the adapter with !!, and the hidden
        // progress bar marks the end of the load.
        waitUntil { activity.binding.progressBar.visibility == View.GONE && (activity.binding.listAddresses.adapter != null) }
        return activity
    }

    /**
     * Counts every address the adapter holds, laid out or not, unlike rowButton, which sees only
     * attached children.
     */
    private fun rows(activity: AddressListActivity) = activity.binding.listAddresses.adapter!!.itemCount

    /** The card of the address showing [text], and its button [id]. */
    private fun rowButton(activity: AddressListActivity, text: String, id: Int): View {
        // Only rows laid out as children are searched. texts returns one string, so a row matches
        // if its texts contain text anywhere, and the first such row wins.
        val list = activity.binding.listAddresses
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (texts(row).contains(text)) return row.findViewById(id)
        }
        error("no row with $text in ${texts(list)}")
    }

    private fun addressDialog(activity: AddressListActivity) =
        activity.supportFragmentManager.findFragmentByTag(AddUpdateAddressDialog::class.java.simpleName) as AddUpdateAddressDialog

    private fun AddUpdateAddressDialog.field(id: Int) = requireView().findViewById<EditText>(id)

    @Test
    fun theCustomersAddressesShowWithTheDefaultMarked() {
        val activity = openAddresses("jane.doe@example.com", "Secret123!")
        // This customer has two addresses, and the placeholder stays hidden when there is at least
        // one.
        assertEquals(2, rows(activity))
        val shown = texts(activity.binding.listAddresses)
        assertTrue(shown, shown.contains("Springfield") && shown.contains("Dublin"))
        assertEquals(View.GONE, activity.binding.layoutPlaceHolder.root.visibility)
    }

    @Test
    fun noAddressesShowTheEmptyMessage() {
        val activity = openAddresses("john.smith@example.com", "Password1")
        assertEquals(View.VISIBLE, activity.binding.layoutPlaceHolder.root.visibility)
        assertEquals("You have no saved addresses yet.", activity.binding.layoutPlaceHolder.tvPlaceholderMessage.text.toString())
    }

    @Test
    fun addingChecksTheRequiredFieldsThenCreatesTheAddress() {
        val activity = openAddresses("john.smith@example.com", "Password1")
        activity.binding.buttonAddAddress.performClick(); idle()
        val dialog = addressDialog(activity)
        val save = dialog.requireView().findViewById<View>(R.id.btnAddress)
        // Saving the empty form must stop at the first missing field, first name.
        save.performClick()
        // The snackbar is attached to the dialog's own window, not the activity's, so that
        // window's decor view is searched.
        waitForSnackbar(dialog.requireDialog().window!!.decorView, "Please enter First name")
        // The country field is filled in before the user types anything, and that value is what
        // the stub later receives.
        assertEquals("South Africa", dialog.field(R.id.etCountry).text.toString())

        dialog.field(R.id.etFirstName).setText("John")
        dialog.field(R.id.etLastName).setText("Smith")
        dialog.field(R.id.etContact).setText("215551234")
        dialog.field(R.id.etAddress1).setText("12 Long Street")
        dialog.field(R.id.etCity).setText("Cape Town")
        dialog.field(R.id.etZip).setText("8001")
        save.performClick()
        // Waiting on both the stub and the list keeps the text check below from racing the list
        // refresh.
        waitUntil { customer("john.smith@example.com").addresses.size == 1 && rows(activity) == 1 }
        val created = customer("john.smith@example.com").addresses[0]
        assertEquals("Cape Town", created.city)
        assertEquals("South Africa", created.country)
        // A card joins address line one, city and postcode with ", ".
        assertTrue(texts(activity.binding.listAddresses).contains("12 Long Street, Cape Town, 8001"))
    }

    @Test
    fun editingAnAddressCanMakeItTheDefault() {
        val activity = openAddresses("jane.doe@example.com", "Secret123!")
        rowButton(activity, "Dublin", R.id.tv_edit).performClick(); idle()
        val dialog = addressDialog(activity)
        val makeDefault = dialog.requireView().findViewById<CheckBox>(R.id.cbDefaultAddress)
        assertEquals(View.VISIBLE, makeDefault.visibility)
        dialog.field(R.id.etCity).setText("Cork")
        makeDefault.isChecked = true
        dialog.requireView().findViewById<View>(R.id.btnAddress).performClick()
        // The awaited id is the one the edited row carries in the stub, as the city check below
        // confirms. The dialog must also be dismissed.
        waitUntil { customer("jane.doe@example.com").defaultAddressId == 650000000002L && !dialog.isAdded }
        assertEquals("Cork", customer("jane.doe@example.com").addresses.first { it.id == 650000000002L }.city)
        waitUntil { texts(activity.binding.listAddresses).contains("Cork") }
    }

    @Test
    fun deletingAnAddressAsksFirst() {
        val activity = openAddresses("jane.doe@example.com", "Secret123!")
        rowButton(activity, "Dublin", R.id.tv_delete).performClick(); idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag(DeleteAddressDialog::class.java.simpleName) as DeleteAddressDialog
        // Cancelling closes the dialog and leaves both addresses on the stub.
        confirm.requireView().findViewById<TextView>(R.id.btn_cancel).performClick(); idle()
        assertEquals(2, customer("jane.doe@example.com").addresses.size)

        rowButton(activity, "Dublin", R.id.tv_delete).performClick(); idle()
        // The first dialog is gone, so the second tap adds a fresh one that must be looked up
        // again.
        val again = activity.supportFragmentManager.findFragmentByTag(DeleteAddressDialog::class.java.simpleName) as DeleteAddressDialog
        again.requireView().findViewById<TextView>(R.id.btn_delete).performClick()
        waitUntil { customer("jane.doe@example.com").addresses.size == 1 && rows(activity) == 1 }
        assertFalse(texts(activity.binding.listAddresses).contains("Dublin"))
    }

    @Test
    fun aTokenTheStoreRefusesLogsTheCustomerOutAndAsksForLogin() {
        loadStore()
        loginAs("jane.doe@example.com", "Secret123!")
        // The logged-in flag stays set, but the stored token is one the stub does not know, so the
        // list's request is refused.
        prefs.setAccessToken("no-such-token")
        launch(AddressListActivity::class.java)
        // The refusal clears the login state before the login screen starts.
        waitUntil { !prefs.isLoggedIn() }
        waitForStarted(LoginActivity::class.java)
    }

    @Test
    fun offlineTheListShowsTheNoInternetMessage() {
        loadStore()
        loginAs("jane.doe@example.com", "Secret123!")
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network, the list shows its offline layout as soon as launch returns,
        // with no wait.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch(AddressListActivity::class.java)
        assertEquals(View.VISIBLE, activity.binding.layoutNoInternet.root.visibility)
        // The message comes from the store language held by BaseApplication, so it is compared
        // with that value rather than with a literal.
        assertEquals(BaseApplication.language?.noInternetConnection, activity.binding.layoutNoInternet.tvMessage.text.toString())
    }
}
