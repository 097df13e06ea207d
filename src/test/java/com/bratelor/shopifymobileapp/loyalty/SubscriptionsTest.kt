/*
 * Drives the subscription screens under Robolectric and checks what each action leaves in the stub
 * backend's subscription records. The change screens are started directly with an Intent carrying
 * a RechargeSubscription parsed from the backend's current JSON. The list, reactivation and
 * address tests instead sign in and start from RechargeSubscriptionsActivity. Each test acts
 * through views and waits for the screen to finish or a condition to hold. It then reads the
 * stored state back through subscription() or recharge() to assert the result on the server side.
 */
package com.bratelor.shopifymobileapp.loyalty

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.ui.recharge.RechargeSubscriptionsActivity
import com.bratelor.shopifymobileapp.ui.recharge.cancel.CancelSubscriptionActivity
import com.bratelor.shopifymobileapp.ui.recharge.changeDate.ChangeSubscriptionDateActivity
import com.bratelor.shopifymobileapp.ui.recharge.changeFrequency.ChangeRechargeOrderFrequencyActivity
import com.bratelor.shopifymobileapp.ui.recharge.changeQuantity.ChangeRechargeOrderQuantityActivity
import com.bratelor.shopifymobileapp.ui.recharge.skip.SkipSubscriptionActivity
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Subscriptions: the list, skip, date, frequency, quantity, cancel, reactivate, address. */
class SubscriptionsTest : LoyaltyTest() {

    /** Subscription [id] as Recharge answers it now (what the list hands to the change screens). */
    private fun model(id: String): RechargeSubscription = Gson().fromJson(subscription(id), RechargeSubscription::class.java)

    /**
     * Puts the model under the "subscription" extra key. The id defaults to the tee subscription
     * 8100000001, which most tests change.
     */
    private fun <T : Activity> open(cls: Class<T>, id: String = "8100000001") =
        launch(cls, Intent().putExtra("subscription", model(id)))

    /**
     * Keeps only the part before 'T' of next_charge_scheduled_at, so timestamps compare as
     * LocalDate values read before and after an action.
     */
    private fun nextCharge(id: String = "8100000001") =
        LocalDate.parse(subscription(id)["next_charge_scheduled_at"].asString.substringBefore('T'))

    @Test
    fun listShowsSubscriptions() {
        loginJane()
        val activity = launch(RechargeSubscriptionsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_subscriptions)
        // The two rows are the active tee and the tote bag, whose Reactivate label marks it as
        // cancelled. The assertions run only once both rows are bound.
        waitUntil { list.childCount == 2 }
        val tee = texts(rowWith(list, "Classic Cotton Tee"))
        assertTrue(tee, tee.contains("Every 1 month(s)") && tee.contains("Quantity: 2") && tee.contains("Active"))
        assertTrue(tee.contains("Next charge: "))
        assertTrue(texts(rowWith(list, "Canvas Tote Bag")).contains("Reactivate"))
    }

    @Test
    fun skipMovesTheNextChargeOneInterval() {
        // Captured before the screen opens, so the expected date comes from live data rather than
        // a fixed value.
        val before = nextCharge()
        val activity = open(SkipSubscriptionActivity::class.java)
        // Skip stays disabled until the skip-shipment option is chosen by the next click.
        assertTrue(!activity.findViewById<View>(R.id.btnSkip).isEnabled)
        activity.findViewById<View>(R.id.layoutSkipShipment).performClick()
        activity.findViewById<View>(R.id.btnSkip).performClick()
        waitUntil { activity.isFinishing }
        // The list shows the tee renewing every 1 month, so skipping one interval moves the next
        // charge exactly one month later.
        assertEquals(before.plusMonths(1), nextCharge())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun changeDate() {
        val activity = open(ChangeSubscriptionDateActivity::class.java)
        // Updating with no date picked must be refused with a snackbar while the screen stays
        // open.
        activity.findViewById<View>(R.id.btn_update).performClick()
        waitUntil { snackbar(activity) == "Please select a date" }

        activity.findViewById<View>(R.id.tv_next_date).performClick()
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("dpDialog") as DatePickerDialog
        val date = LocalDate.now().plusDays(20)
        // DatePickerDialog takes a zero-based month, hence monthValue - 1. A date 20 days after
        // today keeps the choice in the future.
        picker.onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        // Selecting a day alone does not commit it; the dialog's OK button does.
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        activity.findViewById<View>(R.id.btn_update).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(date, nextCharge())
    }

    @Test
    fun changeFrequencyToAnotherPlan() {
        val activity = open(ChangeRechargeOrderFrequencyActivity::class.java)
        val plans = activity.findViewById<RecyclerView>(R.id.bottom_sheet_list)
        waitUntil { plans.childCount == 2 }
        // Before any change, the current monthly plan is the row showing the check mark.
        assertTrue(rowWith(plans, "Delivery every month").findViewById<View>(R.id.ivCheck).isShown)
        rowWith(plans, "Delivery every 2 weeks").performClick()
        activity.findViewById<View>(R.id.btn_update).performClick()
        waitUntil { activity.isFinishing }
        val sub = subscription("8100000001")
        // The backend keeps the plan as separate unit and frequency fields, with frequency as a
        // string: "every 2 weeks" becomes "week" and "2".
        assertEquals("week", sub["order_interval_unit"].asString)
        assertEquals("2", sub["order_interval_frequency"].asString)
    }

    @Test
    fun changeQuantity() {
        val activity = open(ChangeRechargeOrderQuantityActivity::class.java)
        activity.findViewById<View>(R.id.btnAdd).performClick()
        activity.findViewById<View>(R.id.btn_update).performClick()
        waitUntil { activity.isFinishing }
        // The list shows quantity 2 for this subscription, so one tap on add gives 3.
        assertEquals(3, subscription("8100000001")["quantity"].asInt)
    }

    @Test
    fun cancelNeedsANoteForOtherReasonThenCancels() {
        val activity = open(CancelSubscriptionActivity::class.java)
        val reasons = activity.findViewById<Spinner>(R.id.spinner_reason)
        // Spinner index 3 is the reason stored as "Other reason". idle() lets the selection be
        // handled before the first cancel tap.
        reasons.setSelection(3)
        idle()
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        // With that reason an empty note blocks the cancel, so nothing is stored until the notes
        // field is filled.
        waitUntil { snackbar(activity) == "Please tell us the reason" }

        activity.findViewById<EditText>(R.id.et_notes).setText("Moving abroad")
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        waitUntil { activity.isFinishing }
        val sub = subscription("8100000001")
        assertEquals("CANCELLED", sub["status"].asString)
        assertEquals("Other reason", sub["cancellation_reason"].asString)
    }

    @Test
    fun reactivateACancelledSubscription() {
        loginJane()
        val activity = launch(RechargeSubscriptionsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_subscriptions)
        waitUntil { list.childCount == 2 }
        // In the cancelled tote bag's row, the btn_cancel view is the Reactivate control, so
        // clicking it targets subscription 8100000002.
        rowWith(list, "Canvas Tote Bag").findViewById<View>(R.id.btn_cancel).performClick()
        waitUntil { subscription("8100000002")["status"].asString == "ACTIVE" }
        // Both the stored status and the row's label are awaited, so the test covers the redrawn
        // list as well as the backend.
        waitUntil { !texts(list).contains("Reactivate") }
    }

    @Test
    fun editShippingAddress() {
        loginJane()
        val activity = launch(RechargeSubscriptionsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_subscriptions)
        waitUntil { list.childCount == 2 }
        rowWith(list, "Classic Cotton Tee").findViewById<View>(R.id.btn_edit_address).performClick()
        // The form is the dialog fragment tagged AddUpdateAddressDialog. Waiting for the prefilled
        // first name keeps the load from overwriting the typed street line.
        val form = dialogRoot(activity, "AddUpdateAddressDialog")
        waitUntil { form.findViewById<EditText>(R.id.etFirstName).text.toString() == "Jane" }
        form.findViewById<EditText>(R.id.etAddress1).setText("1 New Street")
        form.findViewById<View>(R.id.btnAddress).performClick()
        waitUntil { recharge("addresses/7100000001").getAsJsonObject("address")["address1"].asString == "1 New Street" }
    }
}
