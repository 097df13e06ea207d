/*
 * Lets the customer pick a new next-charge date and sends it with
 * RechargeViewModel.updateSubscriptionOrderDate. openDatePicker stores each pick twice: as
 * "yyyy-MM-dd" in selectedDate for the request, and as "MMM dd, yyyy" in tvNextDate for display.
 * The companion's onUpdateClick reads selectedDate, so nothing is sent before a pick. The answer
 * on updateSubscriptionDateResponse goes to handleSubscriptionChange, which shows Recharge's error
 * or warning or finishes with RESULT_OK.
 */
package com.bratelor.shopifymobileapp.ui.recharge.changeDate

import android.os.Bundle
import android.view.View
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getDateAsRequired
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityChangeSubscriptionDateBinding
import com.bratelor.shopifymobileapp.repository.models.requestBody.SkipSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.MultiTargetClickListener
import com.bratelor.shopifymobileapp.ui.recharge.RechargeViewModel
import com.bratelor.shopifymobileapp.ui.recharge.handleSubscriptionChange
import com.bratelor.shopifymobileapp.ui.recharge.showSubscriptionMessage
import com.bratelor.shopifymobileapp.ui.recharge.subscriptionExtra
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Moves the next charge of the subscription in the extra "subscription" to a picked future date;
 * RESULT_OK when Recharge took it.
 */
class ChangeSubscriptionDateActivity : BaseActivity<ActivityChangeSubscriptionDateBinding>() {

    override val binding: ActivityChangeSubscriptionDateBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangeSubscriptionDateBinding.inflate(layoutInflater)
    }

    private val mViewModel: RechargeViewModel by viewModel()
    /**
     * Null when the extra is missing; the request then carries a null id.
     */
    private var subscriptionModel: RechargeSubscription? = null

    /** The picked date, "yyyy-MM-dd". */
    private var selectedDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionModel = subscriptionExtra()
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = "Change next charge date"
        // The stored date is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" handed to the helper;
        // a missing value shows "-".
        binding.tvCurrentDate.text = "Next charge: " + (subscriptionModel?.nextChargeScheduledAt?.let {
            Utils.getDateGivenFormatToRequireFormat(it, "yyyy-MM-dd'T'HH:mm:ss")
        } ?: "-")
        setOnClicks()
        // Only an answer here runs handleSubscriptionChange; failures arrive on errorResponse and
        // keep the screen open with the pick intact.
        observe(mViewModel.updateSubscriptionDateResponse) {
            mLoader.hide()
            handleSubscriptionChange(binding.root, it, "Your next charge date has been updated")
        }
        observe(mViewModel.errorResponse) {
            mLoader.hide()
            showSubscriptionMessage(binding.root, it?.localizedMessage)
        }
    }

    private fun setOnClicks() {
        // Tapping the date text, not a separate button, opens the picker.
        binding.tvNextDate.setOnClickListener { openDatePicker() }
        // Update (relay MultiTargetClickListener, action 3)
        binding.btnUpdate.setOnClickListener(MultiTargetClickListener(this, 3))
    }

    /** A date from tomorrow on. */
    private fun openDatePicker() {
        // Tomorrow by the device clock; it is both the dialog's opening date and its minDate, so
        // today and earlier days cannot be picked.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        // Year, month and day from the picker feed both formats, so the sent value and the shown
        // label name the same day.
        DatePickerDialog.newInstance({ _, year, month, day ->
            selectedDate = getDateAsRequired("yyyy-MM-dd", year, month, day)
            binding.tvNextDate.text = getDateAsRequired("MMM dd, yyyy", year, month, day)
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)).apply {
            minDate = tomorrow
        }.show(supportFragmentManager, "dpDialog")
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.changeSubscriptionDate)
        }
    }

    companion object {
        /** Update: sends the picked date (one must be picked; offline: a message). */
        @JvmStatic
        @JvmName("setOnClicks\$lambda\$6")
        fun onUpdateClick(activity: ChangeSubscriptionDateActivity, view: View) {
            // A companion may reach the activity's members, so the checks use selectedDate,
            // mLoader and mViewModel directly.
            with(activity) {
                when {
                    // Connectivity is checked before the date, so offline the no-internet message
                    // shows even without a pick.
                    !Utils.checkConnection(this) ->
                        showSubscriptionMessage(binding.root, BaseApplication.language?.noInternetConnection)
                    selectedDate == null -> showSubscriptionMessage(binding.root, "Please select a date")
                    else -> {
                        mLoader.show()
                        // The picked "yyyy-MM-dd" string travels in a SkipSubscriptionRequest
                        // body.
                        mViewModel.updateSubscriptionOrderDate(subscriptionModel?.id, SkipSubscriptionRequest(selectedDate))
                    }
                }
            }
        }
    }
}
