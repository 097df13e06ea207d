/*
 * Runs the same redeem scenario against each loyalty add-on, switched on through AppFeatures
 * before the rewards screen opens for the loginJane customer. checkRewards() waits for the
 * balance, redeems an affordable option and reads the code from the alert dialog. It then tries an
 * option that costs more than the balance, and can also look for a line in the History tab. Other
 * tests cover codes already received and the how-to-earn campaigns, whose dialogs sit in a child
 * fragment manager.
 */
package com.bratelor.shopifymobileapp.loyalty

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.rewards.RewardsActivity
import com.bratelor.shopifymobileapp.ui.rewards.howToEarn.RewardCampaignDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import stubs.services.GrowaveService

/** Rewards: balance, history, redeem options, redeeming, and how to earn, per loyalty app. */
class RewardsTest : LoyaltyTest() {

    private fun open(): RewardsActivity {
        // Signs in before the launch, so the screen is created for the customer.
        loginJane()
        return launch(RewardsActivity::class.java)
    }

    private fun page(activity: RewardsActivity) = activity.findViewById<RecyclerView>(R.id.rv_rewards)

    private fun tab(activity: RewardsActivity, title: String) {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        idle()
    }

    /** The redeem option [title] (a code row may carry the same title; options show their cost in points). */
    private fun optionRow(activity: RewardsActivity, title: String): View {
        var row: View? = null
        // Among rows that carry title, only one that also shows " points" is an option; the row of
        // a code already received can share the same title.
        waitUntil { row = findRow(page(activity), title)?.takeIf { texts(it).contains(" points") }; row != null }
        return row!!
    }

    /**
     * Balance, one history line, then redeeming [affordable] shows a code starting with [codePrefix]
     * and [tooCostly] is refused with the app's "Not enough points" answer.
     */
    private fun checkRewards(points: String, history: String?, affordable: String, codePrefix: String, tooCostly: String) {
        val activity = open()
        // The balance gets a longer wait limit than the other checks.
        waitUntil(30_000) { texts(activity).contains("$points Points") }
        optionRow(activity, affordable).findViewById<View>(R.id.btn_redeem).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The redeemed code is the alert's message text.
        val code = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(code, code.startsWith(codePrefix))
        // Closing the alert returns to the option list for the second redeem.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        optionRow(activity, tooCostly).findViewById<View>(R.id.btn_redeem).performClick()
        // A redeem that costs too much shows no code, and the refusal arrives as a snackbar.
        waitUntil { snackbar(activity).startsWith("Not enough points") }

        // A null history skips the tab check, as the yotpo test does.
        if (history != null) {
            tab(activity, "History")
            waitUntil { findRow(page(activity), history) != null }
        }
    }

    @Test
    fun growave() {
        AppFeatures.isGrowaveEnabled = true
        // 1250 points cover the $5 coupon but not the $25 one, and the codes start with GW-.
        checkRewards("1250", "Placed order #1002", "$5 off coupon", "GW-", "$25 off coupon")
    }

    @Test
    fun yotpo() {
        AppFeatures.isYotPoLoyaltyEnabled = true
        // No history check for this provider.
        checkRewards("1200", null, "$5 off", "YOTPO-", "15% off")
    }

    @Test
    fun glow() {
        AppFeatures.isGlowLoyaltyEnabled = true
        checkRewards("820", "Followed us on Instagram", "$5 off", "GLOW-", "$20 off")
    }

    @Test
    fun redeemListShowsCodesAlreadyGot() {
        AppFeatures.isGrowaveEnabled = true
        val activity = open()
        // A code already received shows as a row of its own.
        waitUntil { findRow(page(activity), "Code: GW-5OFF-JANE") != null }
        // The code row has the option's title too: look the option up by its cost.
        assertTrue(texts(rowWith(page(activity), "off · 500 points")).contains("$5 off coupon"))
    }

    private fun campaignDialog(activity: RewardsActivity): View {
        var dialog: DialogFragment? = null
        waitUntil {
            // The dialog lives in the child fragment manager of one of the activity's fragments,
            // so every fragment's children are searched; the wait ends once that dialog is
            // showing.
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RewardCampaignDialog>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // The decor view holds the dialog's whole layout, buttons included.
        return dialog!!.dialog!!.window!!.decorView
    }

    @Test
    fun howToEarnCampaignsReferralAndBirthday() {
        AppFeatures.isGrowaveEnabled = true
        val activity = open()
        tab(activity, "How to earn")
        waitUntil { findRow(page(activity), "Celebrate a birthday") != null && findRow(page(activity), "Refer a friend") != null }

        rowWith(page(activity), "Refer a friend").performClick()
        // The positive button on the referral campaign opens a share chooser, and the text of the
        // intent it wraps must end with the customer's referral path.
        campaignDialog(activity).findViewById<View>(R.id.button_positive).performClick()
        val chooser = nextStarted()!!
        val shared = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.endsWith("growave/r/JANE1250"))

        rowWith(page(activity), "Celebrate a birthday").performClick()
        val dialog = campaignDialog(activity)
        // The birthday is typed as month/day/year and must be stored on the stub customer as
        // year-month-day.
        dialog.findViewById<TextView>(R.id.et_birthday).text = "05/17/1990"
        dialog.findViewById<View>(R.id.button_positive).performClick()
        val jane = server.service<GrowaveService>().customers.first { it["email"].asString == "jane.doe@example.com" }
        // The stub's customer record is polled until the birthday field arrives.
        waitUntil { jane.has("birthday") }
        assertEquals("1990-05-17", jane["birthday"].asString)
    }
}
