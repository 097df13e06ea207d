/*
 * Loads the plans of the subscription's product with getRechargePlans, keeps only subscription
 * plans, ticks the one matching the current schedule, and sends the chosen plan's schedule with
 * updateSubscriptionOrderFrequency. selectedPosition and ProductSubscriptionAdapter are kept in
 * step: the plans observer and the adapter's tap callback both set selectedPosition and pass it to
 * the adapter. The companion's onUpdateClick refuses while selectedPosition is negative, and the
 * answer on updateSubscriptionResponse goes to handleSubscriptionChange.
 */
package com.bratelor.shopifymobileapp.ui.recharge.changeFrequency

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityChangeRechargeOrderFrequencyBinding
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateSubscriptionOrderFrequencyRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlan
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.FrequencyClickListener
import com.bratelor.shopifymobileapp.ui.recharge.RechargeViewModel
import com.bratelor.shopifymobileapp.ui.recharge.handleSubscriptionChange
import com.bratelor.shopifymobileapp.ui.recharge.showSubscriptionMessage
import com.bratelor.shopifymobileapp.ui.recharge.subscriptionExtra
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Changes the delivery schedule of the subscription in the extra "subscription" to one of its
 * product's subscription plans (the current one is ticked); RESULT_OK when Recharge took it.
 */
class ChangeRechargeOrderFrequencyActivity : BaseActivity<ActivityChangeRechargeOrderFrequencyBinding>() {

    override val binding: ActivityChangeRechargeOrderFrequencyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangeRechargeOrderFrequencyBinding.inflate(layoutInflater)
    }

    private val mViewModel: RechargeViewModel by viewModel()
    private var subscriptionModel: RechargeSubscription? = null
    /**
     * Filled only by the productSubscriptions observer and read by the adapter, which holds this
     * same list.
     */
    private val plans = ArrayList<RechargePlan>()
    /**
     * Index into plans; -1 means nothing is ticked, either before the plans arrive or when no plan
     * matches the current schedule.
     */
    private var selectedPosition = -1
    /**
     * The tap callback records the tapped row so onUpdateClick can tell that something is ticked.
     */
    private val adapter: ProductSubscriptionAdapter = ProductSubscriptionAdapter(plans) { position ->
        selectedPosition = position
        updateSelection(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionModel = subscriptionExtra()
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = "Change order frequency"
        binding.bottomSheetList.layoutManager = LinearLayoutManager(this)
        binding.bottomSheetList.adapter = adapter
        setOnClicks()
        observe(mViewModel.productSubscriptions) { response ->
            mLoader.hide()
            plans.clear()
            // Only plans whose type is exactly "subscription" stay; a null response or plan list
            // leaves it empty with nothing ticked.
            plans.addAll(response?.plans.orEmpty().filter { it.type == "subscription" })
            // The plan the subscription follows now is ticked
            selectedPosition = plans.indexOfFirst {
                it.subscriptionPreferences?.intervalUnit == subscriptionModel?.orderIntervalUnit &&
                    it.subscriptionPreferences?.orderIntervalFrequency?.toString() == subscriptionModel?.orderIntervalFrequency
            }
            updateSelection(selectedPosition)
        }
        observe(mViewModel.updateSubscriptionResponse) {
            mLoader.hide()
            handleSubscriptionChange(binding.root, it, "Your subscription has been updated successfully")
        }
        observe(mViewModel.errorResponse) {
            mLoader.hide()
            showSubscriptionMessage(binding.root, it?.localizedMessage)
        }
        // The loader stays up until the plans or an error arrive; a null product id is still
        // passed on.
        mLoader.show()
        mViewModel.getRechargePlans(subscriptionModel?.shopifyProductId)
    }

    private fun updateSelection(position: Int) {
        adapter.updateSelection(position)
    }

    private fun setOnClicks() {
        // Update (relay FrequencyClickListener, action 3)
        binding.btnUpdate.setOnClickListener(FrequencyClickListener(this, 3))
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.changeRechargeOrderFrequency)
        }
    }

    companion object {
        /** Update: the ticked plan's schedule (one must be ticked; offline: a message). */
        @JvmStatic
        @JvmName("setOnClicks\$lambda\$5")
        fun onUpdateClick(activity: ChangeRechargeOrderFrequencyActivity, view: View) {
            with(activity) {
                when {
                    !Utils.checkConnection(this) ->
                        showSubscriptionMessage(binding.root, BaseApplication.language?.noInternetConnection)
                    // Checked after connectivity; at -1 the adapter's selected plan is never asked
                    // for.
                    selectedPosition < 0 -> showSubscriptionMessage(binding.root, "Please select a frequency")
                    else -> {
                        // The body takes charge interval, order interval frequency and interval
                        // unit from the plan the adapter reports as selected; missing preferences
                        // send nulls.
                        val preferences = adapter.getSelectedPlan().subscriptionPreferences
                        mLoader.show()
                        mViewModel.updateSubscriptionOrderFrequency(
                            subscriptionModel?.id,
                            UpdateSubscriptionOrderFrequencyRequest(
                                preferences?.chargeIntervalFrequency,
                                preferences?.orderIntervalFrequency,
                                preferences?.intervalUnit
                            )
                        )
                    }
                }
            }
        }
    }
}
