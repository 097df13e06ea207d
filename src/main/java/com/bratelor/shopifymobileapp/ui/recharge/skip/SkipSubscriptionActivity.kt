package com.bratelor.shopifymobileapp.ui.recharge.skip

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivitySkipSubscriptionBinding
import com.bratelor.shopifymobileapp.repository.models.requestBody.SkipSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.productDetail.WishListActionClickListener
import com.bratelor.shopifymobileapp.ui.recharge.RechargeViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Calendar
import java.util.Date

class SkipSubscriptionActivity : BaseActivity<ActivitySkipSubscriptionBinding>() {

    companion object {
        /** The skip shipment row ticks or unticks the box (relay WishListActionClickListener, 1). */
        @JvmStatic
        fun toggleSkipShipment(activity: SkipSubscriptionActivity, view: View) {
            activity.enableDisableSubscriptionButton()
        }

        /** Skip (relay SkipSubscriptionClickListener, 0). */
        @JvmStatic
        fun onSkipButtonClick(activity: SkipSubscriptionActivity, view: View) {
            activity.callSkipSubscriptionAPI()
        }

        /** OK of the "already skipped" notice (relay SkipSubscriptionMenuClickListener, 0). */
        @JvmStatic
        fun dismissAlertDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }
    }

    /**
     * NONE skips locking, since binding is only touched from lifecycle and click callbacks on the
     * main thread.
     */
    override val binding: ActivitySkipSubscriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySkipSubscriptionBinding.inflate(layoutInflater)
    }

    private val mViewModel: RechargeViewModel by viewModel()
    private var subscriptionModel: RechargeSubscription? = null
    private var updateShipmentNextDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setToolbar()
        initView()
        listenToViewModel()
        // Must run after getIntentData, since both the date and the dialog depend on
        // subscriptionModel.
        getNextShipmentDate()
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(
                firebaseAnalytics,
                screenTracker.skipRechargeOrder
            )
        }
    }

    private fun getIntentData() {
        if (intent.extras != null) {
            // On API 33 and above, the typed overload is used. Below that, the safe cast yields
            // null for a wrong type instead of throwing.
            subscriptionModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("subscription", RechargeSubscription::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("subscription") as? RechargeSubscription
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getNextShipmentDate() {
        // Without a scheduled charge date, today is used as the base for the resume date.
        val subscriptionDate: Date = if (subscriptionModel?.nextChargeScheduledAt != null) {
            Utils.getDateFromStringWithGivenFormat(
                subscriptionModel?.nextChargeScheduledAt!!,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        } else Date()
        val interval: String? = subscriptionModel?.orderIntervalUnit

        // A missing frequency counts as 1, so the date still moves forward by one unit.
        val frequencyInterval: Int =
            subscriptionModel?.chargeIntervalFrequency?.toInt() ?: 1

        // A null or unrecognised interval unit falls back to months. The resume date is one full
        // interval after the next scheduled charge. For example, "week" with frequency 2 adds two
        // weeks.
        val nextDate = when (interval) {
            "day" -> {
                Utils.addDate(subscriptionDate, Calendar.DATE, frequencyInterval)
            }
            "week" -> {
                Utils.addDate(subscriptionDate, Calendar.WEEK_OF_YEAR, frequencyInterval)
            }
            else -> {
                Utils.addDate(subscriptionDate, Calendar.MONTH, frequencyInterval)
            }
        }

        binding.tvNextIntervalDate.text = buildString {
            append("We'll skip the next shipment and resume on ")
            append(Utils.getStringFromDate(nextDate)?.let { it } ?: "")
        }

        // The request carries this yyyy-MM-dd string, while the label above uses
        // getStringFromDate's default format.
        updateShipmentNextDate = Utils.getStringFromDate(nextDate, "yyyy-MM-dd")

        // Only an explicit false shows the dialog. A null isSkippable leaves the screen usable.
        if (subscriptionModel?.isSkippable == false) {
            openAlertDialog()
        }
    }

    private fun initView() {
        binding.btnSkip.checkAvailability(binding.cbSkipShipment.isChecked)
        // Relays: WishListActionClickListener(1) -> toggleSkipShipment, SkipSubscriptionClickListener(0) -> onSkipButtonClick
        binding.layoutSkipShipment.setOnClickListener(WishListActionClickListener(this, 1))

        binding.btnSkip.setOnClickListener(SkipSubscriptionClickListener(this, 0))
    }

    private fun openAlertDialog() {
        val inflater = LayoutInflater.from(this)
        // The inflate uses a null parent because the dialog supplies its own container.
        val dialogView = inflater.inflate(R.layout.dialog_confirmation, null)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val mAlertDialog = dialogBuilder.create()
        val labelTitle = dialogView.findViewById<View>(R.id.label_title)
        labelTitle.beGone()
        // The shared confirmation layout is reused as a single-button notice, and its logout
        // button serves as OK.
        val buttonCancel = dialogView.findViewById<View>(R.id.button_cancel)
        buttonCancel.beGone()
        val labelDescription = dialogView.findViewById<TextView>(R.id.label_description)
        val buttonLogOut = dialogView.findViewById<MaterialButton>(R.id.button_logout)
        labelDescription.text = "You have already skipped your next shipment"
        buttonLogOut.text = resources.getString(android.R.string.ok)

        buttonLogOut.setOnClickListener(SkipSubscriptionMenuClickListener(mAlertDialog, 0))
        mAlertDialog.show()
    }

    /**
     * Inverts the checkbox on every call. The skip button is enabled only while the box ends up
     * checked.
     */
    private fun enableDisableSubscriptionButton() {
        val isSelected = !binding.cbSkipShipment.isChecked
        binding.cbSkipShipment.isChecked = isSelected
        binding.btnSkip.checkAvailability(isSelected)
    }

    private fun setToolbar() {
        setupToolbar(binding.appbar)
        binding.appbar.apply {
            textViewToolBarTitle.beVisible()
            imageViewToolbar.beGone()
            textViewToolBarTitle.text = "Skip Subscriptions"
        }
    }

    private fun callSkipSubscriptionAPI() {
        // When offline, this returns before the loader is shown. No snackbar appears if the
        // localized message is missing.
        if(Utils.checkConnection(this).not()){
            val errorMessage = BaseApplication.language?.noInternetConnection
            if (!errorMessage.isNullOrEmpty()) {
                val snackbar = Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG)
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                snackbar.show()
            }
            return
        }
        // Each observer hides the loader, whether the call succeeds or fails.
        mLoader.show()
        mViewModel.skipSubscription(
            subscriptionModel?.id,
            SkipSubscriptionRequest(updateShipmentNextDate)
        )
    }

    private fun listenToViewModel() {
        observe(this, mViewModel.errorResponse) { handleAPIError(it) }
        observe(this, mViewModel.skipSubscriptionResponse) { handleSkipSubscriptionResponse(it) }
    }
    private fun handleSkipSubscriptionResponse(response: RechargeSubscriptionResponse?) {
        mLoader.hide()
        // The loader is already hidden, so a null response leaves the user on the screen with no
        // message.
        if (response == null ) return
        response.subscription?.let {
            // An error takes precedence over a warning. Only when both are blank does the screen
            // report success and return RESULT_OK.
            if (!it.error.isNullOrBlank()) {
                val snackbar = Snackbar.make(binding.root, it.error ?: "", Snackbar.LENGTH_LONG)
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                snackbar.show()
            } else if(!it.warning.isNullOrBlank()) {
                val snackbar = Snackbar.make(binding.root, it.warning ?: "", Snackbar.LENGTH_LONG)
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                snackbar.show()
            } else {
                "Your subscription has been skipped successfully".showToast(this)
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    private fun handleAPIError(e: Throwable?) {
        mLoader.hide()
        val message = e?.localizedMessage
        if (!message.isNullOrEmpty()) {
            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        }
    }
}
