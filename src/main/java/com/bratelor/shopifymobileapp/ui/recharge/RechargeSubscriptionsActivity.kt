/*
 * Lists the customer's subscriptions and routes each row action either to a separate change screen
 * or to a view-model call made from here. The activity and SubscriptionsListAdapter share one
 * ArrayList: the activity refills it from subscriptionsResponse and notifies the adapter, and the
 * adapter reports taps back through onSubscriptionAction with the tapped button's id. Reactivation
 * and address edits answer through handleChangeResponse, while change screens answer with an
 * activity result, and both paths end in loadSubscriptions. The overlay mLoader covers single
 * actions, and layoutLoader covers the list fetch.
 */
package com.bratelor.shopifymobileapp.ui.recharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityRechargeSubscriptionsBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressForRecharge
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.address.AddUpdateAddressDialog
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.recharge.cancel.CancelSubscriptionActivity
import com.bratelor.shopifymobileapp.ui.recharge.changeDate.ChangeSubscriptionDateActivity
import com.bratelor.shopifymobileapp.ui.recharge.changeFrequency.ChangeRechargeOrderFrequencyActivity
import com.bratelor.shopifymobileapp.ui.recharge.changeQuantity.ChangeRechargeOrderQuantityActivity
import com.bratelor.shopifymobileapp.ui.recharge.skip.SkipSubscriptionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in customer's Recharge subscriptions. A row's actions open the skip, date, frequency,
 * quantity and cancel screens (the list reloads when one reports RESULT_OK), edit the shipping
 * address in AddUpdateAddressDialog, or reactivate a cancelled subscription.
 */
class RechargeSubscriptionsActivity : BaseActivity<ActivityRechargeSubscriptionsBinding>() {

    override val binding: ActivityRechargeSubscriptionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRechargeSubscriptionsBinding.inflate(layoutInflater)
    }

    private val mViewModel: RechargeViewModel by viewModel()
    /**
     * Owned here but read directly by the adapter, so it may only change together with a notify
     * call, as in handleSubscriptionsResponse.
     */
    private val subscriptions = ArrayList<RechargeSubscription>()
    private val adapter = SubscriptionsListAdapter(subscriptions, ::onSubscriptionAction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = "My Subscriptions"
        binding.rvSubscriptions.layoutManager = LinearLayoutManager(this)
        binding.rvSubscriptions.adapter = adapter
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = "You have no subscriptions yet"
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
        listenToViewModel()
        loadSubscriptions()
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.rechargeSubscriptions)
        }
    }

    private fun listenToViewModel() {
        observe(mViewModel.subscriptionsResponse) { handleSubscriptionsResponse(it) }
        observe(mViewModel.activateSubscriptionResponse) { handleChangeResponse(it, "Your subscription has been reactivated") }
        // Second half of the address edit begun in onSubscriptionAction: the loader shown there is
        // hidden here, and a response without an address opens no dialog.
        observe(mViewModel.getAddressResponse) { response ->
            mLoader.hide()
            response?.address?.let { address ->
                AddUpdateAddressDialog.Builder(this)
                    .setAddressState(AddressForRecharge(address))
                    .onUpdateRechargeAddress { body ->
                        mLoader.show()
                        // The update goes out for the same address id that was fetched; its answer
                        // arrives on updateAddressResponse and, through handleChangeResponse,
                        // reloads the list.
                        mViewModel.updateRechargeAddress(address.id, body)
                    }
                    .show()
            }
        }
        observe(mViewModel.updateAddressResponse) { handleChangeResponse(it, "Your shipping address has been updated") }
        // Either loader may be up when a call fails (layoutLoader for the list, mLoader for an
        // action), so both are hidden before the message.
        observe(mViewModel.errorResponse) {
            binding.layoutLoader.beGone()
            mLoader.hide()
            showMessage(it?.localizedMessage)
        }
    }

    private fun loadSubscriptions() {
        // Offline, no request is made and the rows shown before stay; the no-internet layout
        // appears with the configured text or an English fallback.
        if (!Utils.checkConnection(this)) {
            binding.layoutNoInternet.tvMessage.text = BaseApplication.language?.noInternetConnection ?: "No internet connection"
            binding.layoutNoInternet.root.beVisible()
            return
        }
        binding.layoutNoInternet.root.beGone()
        binding.layoutLoader.beVisible()
        binding.loader.beVisible()
        mViewModel.getSubscriptions()
    }

    private fun handleSubscriptionsResponse(response: RechargeSubscriptionResponse?) {
        binding.layoutLoader.beGone()
        // Clearing and refilling keeps the list object the adapter holds; a null response or null
        // list empties it and shows the placeholder.
        subscriptions.clear()
        subscriptions.addAll(response?.subscriptions.orEmpty())
        adapter.notifyDataSetChanged()
        if (subscriptions.isEmpty()) binding.layoutPlaceHolder.root.beVisible() else binding.layoutPlaceHolder.root.beGone()
    }

    private fun handleChangeResponse(response: RechargeSubscriptionResponse?, success: String) {
        mLoader.hide()
        // A null response only hides the loader: no message and no reload.
        response ?: return
        // A non-blank Recharge error wins over the success text, and an empty or blank one counts
        // as none; the list reloads either way.
        showMessage(response.subscription?.error?.takeIf { it.isNotBlank() } ?: success)
        loadSubscriptions()
    }

    /** A row's action, by the id of its button. */
    private fun onSubscriptionAction(subscription: RechargeSubscription, action: Int) {
        when (action) {
            R.id.btn_skip -> openForResult(SkipSubscriptionActivity::class.java, subscription)
            R.id.btn_change_date -> openForResult(ChangeSubscriptionDateActivity::class.java, subscription)
            R.id.btn_change_frequency -> openForResult(ChangeRechargeOrderFrequencyActivity::class.java, subscription)
            R.id.btn_change_quantity -> openForResult(ChangeRechargeOrderQuantityActivity::class.java, subscription)
            R.id.btn_edit_address -> {
                mLoader.show()
                mViewModel.getRechargeAddress(subscription.addressId)
            }
            // One button serves both ways, matching the adapter's label: status "ACTIVE" in any
            // letter case opens the cancel screen, and any other status, null included,
            // reactivates at once.
            R.id.btn_cancel -> if (subscription.status.equals("ACTIVE", ignoreCase = true)) {
                openForResult(CancelSubscriptionActivity::class.java, subscription)
            } else {
                mLoader.show()
                mViewModel.activateSubscription(subscription.id)
            }
        }
    }

    private fun openForResult(screen: Class<out Activity>, subscription: RechargeSubscription) {
        // The subscription travels as the extra "subscription" that subscriptionExtra reads on the
        // other side. Only RESULT_OK, set when handleSubscriptionChange sees no error or warning,
        // reloads; backing out leaves the list as it is.
        startActivityForResult(Intent(this, screen).putExtra("subscription", subscription)) {
            if (it.resultCode == RESULT_OK) loadSubscriptions()
        }
    }

    private fun showMessage(message: String?) = showSubscriptionMessage(binding.root, message)
}
