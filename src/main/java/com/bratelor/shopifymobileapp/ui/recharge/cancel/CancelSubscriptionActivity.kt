/*
 * Collects a cancellation reason and an optional note for one subscription and sends them through
 * RechargeViewModel.cancelSubscription. The spinner's selection toggles the note field, and
 * cancelSubscription checks connectivity and the note rule before showing mLoader. The answer on
 * cancelSubscriptionResponse goes to handleSubscriptionChange, which either shows Recharge's error
 * or warning and stays, or finishes with RESULT_OK so the subscriptions list reloads.
 */
package com.bratelor.shopifymobileapp.ui.recharge.cancel

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityCancelSubscriptionBinding
import com.bratelor.shopifymobileapp.repository.models.requestBody.CancelSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.recharge.RechargeViewModel
import com.bratelor.shopifymobileapp.ui.recharge.handleSubscriptionChange
import com.bratelor.shopifymobileapp.ui.recharge.showSubscriptionMessage
import com.bratelor.shopifymobileapp.ui.recharge.subscriptionExtra
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Cancels the subscription in the extra "subscription": a reason from the list ("Other reason" asks
 * for a note), then Recharge's cancel; RESULT_OK when it is cancelled.
 */
class CancelSubscriptionActivity : BaseActivity<ActivityCancelSubscriptionBinding>() {

    override val binding: ActivityCancelSubscriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCancelSubscriptionBinding.inflate(layoutInflater)
    }

    private val mViewModel: RechargeViewModel by viewModel()
    /**
     * Null when the extra is missing or not a RechargeSubscription; the request then carries a
     * null id.
     */
    private var subscriptionModel: RechargeSubscription? = null
    /**
     * The strings themselves become the reason in CancelSubscriptionRequest.
     */
    private val reasons = arrayListOf(
        "I no longer need this product", "It's too expensive", "I'd like a different product", OTHER_REASON
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionModel = subscriptionExtra()
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = "Cancel Subscription"
        binding.spinnerReason.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, reasons)
        binding.spinnerReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (reasons[position] == OTHER_REASON) binding.etNotes.beVisible() else binding.etNotes.beGone()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Hidden at start; the spinner's first entry is not OTHER_REASON, so the field stays
        // hidden until that entry is picked.
        binding.etNotes.beGone()
        binding.btnCancel.setOnClickListener { cancelSubscription() }
        observe(mViewModel.cancelSubscriptionResponse) {
            mLoader.hide()
            handleSubscriptionChange(binding.root, it, "Your subscription has been cancelled")
        }
        observe(mViewModel.errorResponse) {
            mLoader.hide()
            showSubscriptionMessage(binding.root, it?.localizedMessage)
        }
    }

    private fun cancelSubscription() {
        if (!Utils.checkConnection(this)) {
            showSubscriptionMessage(binding.root, BaseApplication.language?.noInternetConnection)
            return
        }
        val reason = binding.spinnerReason.selectedItem as String
        // Read whatever the reason is, so text typed under "Other reason" is still sent after
        // switching to another reason; an empty note is sent as null.
        val notes = binding.etNotes.text.toString().trim()
        // Only "Other reason" requires a note, and a whitespace-only note counts as empty after
        // trim.
        if (reason == OTHER_REASON && notes.isEmpty()) {
            showSubscriptionMessage(binding.root, "Please tell us the reason")
            return
        }
        mLoader.show()
        mViewModel.cancelSubscription(
            subscriptionModel?.id,
            CancelSubscriptionRequest(reason, notes.takeIf { it.isNotEmpty() })
        )
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.cancelSubscription)
        }
    }

    companion object {
        /**
         * Both a spinner entry and the key that shows the note field and demands a note, so the
         * list entry must stay identical to it.
         */
        private const val OTHER_REASON = "Other reason"
    }
}
