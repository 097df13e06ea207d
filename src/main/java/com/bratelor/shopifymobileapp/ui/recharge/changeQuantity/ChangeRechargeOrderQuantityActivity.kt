/*
 * Lets the user change the quantity of a recharge subscription that arrives in the intent under
 * "subscription". Plus and minus buttons adjust a quantity with a floor of 1, and each change is
 * written to the stepper text. The update button sends that text as the new quantity through
 * RechargeViewModel. A response carrying an error or a warning is shown in a snackbar. Otherwise
 * the screen shows a toast, returns RESULT_OK and finishes. onCreate must read the intent before
 * initView, because initView seeds the quantity from subscriptionModel.
 */
package com.bratelor.shopifymobileapp.ui.recharge.changeQuantity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.SpinnerRouteClickListener
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.SpinnerRouteClickListenerAlt
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityChangeRechargeOrderQuantityBinding
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderQuantityRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartOrRechargeClickRelay
import com.bratelor.shopifymobileapp.ui.recharge.RechargeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeRechargeOrderQuantityActivity :
    BaseActivity<ActivityChangeRechargeOrderQuantityBinding>() {

    /**
     * Button clicks reach these static methods through the relay listeners built in initView. Each
     * relay receives this activity and 1, and the activity is passed back explicitly. The view
     * argument is not read.
     */
    companion object {
        /** Plus (relay SpinnerRouteClickListener, 1). */
        @JvmStatic
        fun handleViewClick(activity: ChangeRechargeOrderQuantityActivity, view: View) {
            activity.quantity++
            activity.setQuantity()
        }

        /** Minus (relay SpinnerRouteClickListenerAlt, 1). */
        @JvmStatic
        fun handleButtonClick(activity: ChangeRechargeOrderQuantityActivity, view: View) {
            // At quantity 1, pressing minus leaves it at 1 but still rewrites the text.
            if (activity.quantity > 1) activity.quantity--
            activity.setQuantity()
        }

        /** Update (relay CartOrRechargeClickRelay, 1). */
        @JvmStatic
        fun onSaveClicked(activity: ChangeRechargeOrderQuantityActivity, view: View) {
            activity.callUpdateSubscriptionAPI()
        }
    }

    override val binding: ActivityChangeRechargeOrderQuantityBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivityChangeRechargeOrderQuantityBinding.inflate(layoutInflater)
    }
    private val mViewModel by viewModel<RechargeViewModel>()
    private var subscriptionModel: RechargeSubscription? = null
    /**
     * This default is overwritten in initView with the subscription's quantity when one exists.
     */
    private var quantity = 1

    /*
     * Call api if net is available
     * */
    private fun callUpdateSubscriptionAPI() {
        if (Utils.checkConnection(this)) {
            mLoader.show()
            // The request quantity is parsed from the stepper text rather than taken from
            // quantity. The two agree because setQuantity writes that text after every change. The
            // id is null when no subscription extra was passed.
            mViewModel.updateSubscriptionOrderQuantity(subscriptionModel?.id,
                                                       UpdateSubscriptionOrderQuantityRequest(binding.linearNumberStepper.tvQuantity.text.toString().toInt()))
        } else {
            // When offline, a snackbar appears only if language text is loaded and its
            // no-connection message is non-empty. Otherwise nothing is shown and the loader is
            // never started.
            BaseApplication.language?.let {
                if (it.noInternetConnection!=null && it.noInternetConnection.isNotEmpty()) {
                    val snackBar =
                        Snackbar.make(
                            binding.root,
                            it.noInternetConnection,
                            Snackbar.LENGTH_LONG
                        )
                    val textView =
                        snackBar.view.findViewById<TextView>(R.id.snackbar_text)
                    textView.typeface =
                        BaseApplication.appSubHeadingFont?.let { it1 ->
                            getFontTypeFace(
                                it1,
                                Dataset.fontLocation
                            )
                        }
                    snackBar.show()
                }
            }
        }
    }

    /**
     * The loader is hidden first so it does not stay on screen after a failure. A snackbar appears
     * only when the throwable has a non-empty message.
     */
    private val handleAPIError = { t: Throwable? ->
        mLoader.hide()
        t?.let {
            if (t.localizedMessage?.isNotEmpty() == true)
                Snackbar.make(binding.root, t.localizedMessage, Snackbar.LENGTH_LONG).apply {
                    view.findViewById<TextView>(R.id.snackbar_text).typeface =
                        BaseApplication.appSubHeadingFont?.let { it1 ->
                            getFontTypeFace(
                                it1, Dataset.fontLocation
                            )
                        }
                }.show()
        }
    }

    /**
     * An error takes precedence over a warning. For example, if both are set, only the error is
     * shown. If both are blank, message is null and the success branch runs. A null response or a
     * null subscription only hides the loader.
     */
    private val handleUpdateSubscriptionQuantityResponse = { rechargeSubscriptionResponse: RechargeSubscriptionResponse? ->
        mLoader.hide()
        rechargeSubscriptionResponse?.subscription?.let { subscription ->
            val message = if (!subscription.error.isNullOrBlank())
                subscription.error
            else if(!subscription.warning.isNullOrBlank())
                subscription.warning else null
            // The let block returns Unit rather than null whenever message is non-null, so the run
            // block executes only when message is null. Because message is non-blank in that case,
            // the isNotEmpty check always passes.
            message?.let {
                if (it.isNotEmpty())
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).apply {
                        view.findViewById<TextView>(R.id.snackbar_text).typeface =
                            BaseApplication.appSubHeadingFont?.let { it1 ->
                                getFontTypeFace(
                                    it1, Dataset.fontLocation
                                )
                            }
                    }.show()
            } ?:run {
                "Your subscription has been updated successfully".showToast(this)
                // RESULT_OK with an empty Intent tells the launching screen that the subscription
                // was changed.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }

    }

    private fun getIntentData() {
        if (this.intent.extras != null) {
            // On Android 13 and later, the typed getSerializableExtra overload is used. Older
            // versions fall back to the deprecated call, where as? yields null if the extra has
            // another type.
            subscriptionModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("subscription", RechargeSubscription::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("subscription") as? RechargeSubscription
            }
        }
    }

    /*
     * This method use to initialize the views
     * */
    private fun initView() {
        // A missing subscription or a null quantity starts the stepper at 1.
        quantity = subscriptionModel?.quantity?:1
        setQuantity()
        // Relays: plus -> handleViewClick, minus -> handleButtonClick, update -> onSaveClicked
        binding.linearNumberStepper.btnAdd.setOnClickListener(SpinnerRouteClickListener(this, 1))

        // The minus button uses the alternate relay so that it reaches handleButtonClick rather
        // than handleViewClick.
        binding.linearNumberStepper.btnMinus.setOnClickListener(SpinnerRouteClickListenerAlt(this, 1))

        binding.btnUpdate.setOnClickListener(CartOrRechargeClickRelay(this, 1))
    }

    /*
     * This method handled the view model events and responses
     * */
    private fun listenToViewModel() {
        // Observers are registered once in onCreate, after the views are set up, so each response
        // handler can touch the binding and the loader.
        observe(this, mViewModel.errorResponse, handleAPIError)
        observe(this, mViewModel.updateSubscriptionQuantityResponse,
                handleUpdateSubscriptionQuantityResponse)
    }

    private fun setQuantity() {
        binding.linearNumberStepper.tvQuantity.text = "$quantity"
    }

    /**
     * Set Toolbar.
     */
    private fun setToolbar() {
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        // The toolbar image is hidden and the fixed title text is shown in its place.
        binding.appbar.textViewToolBarTitle.text = "Change order quantity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setToolbar()
        initView()
        listenToViewModel()
    }

    /**
     * The screen name is reported only when the Google Analytics feature flag is enabled.
     */
    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(
                firebaseAnalytics, screenTracker.changeRechargeOrderQuantity
            )
        }
    }
}
