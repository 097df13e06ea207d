/*
 * Picks one loyalty app when the activity is constructed and routes every load and redeem through
 * the shared RewardsViewModel, whose LiveData both this activity and its tab fragments observe.
 * onCreate builds the tabs and registers the observers before the first load; without a login it
 * waits for the login screen's result. A load sends several view-model requests at once, except
 * for Glow: its customer call goes first, and its observer starts the history and redeem calls
 * once the member id is known. A redeem result or a saved birthday shows its outcome and then
 * triggers a fresh load.
 */
package com.bratelor.shopifymobileapp.ui.rewards

import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.RewardRedeemObject
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarnRewardsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.databinding.ActivityRewardsBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.rewards.howToEarn.HowToEarnFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in customer's loyalty points with the store's loyalty app (Growave, YotPo or Glow,
 * whichever is switched on, in that order): the balance, then tabs for the redeem options (a redeem
 * shows the discount code it gave), the points history (not for YotPo) and how to earn.
 */
class RewardsActivity : BaseActivity<ActivityRewardsBinding>() {

    enum class RewardsApp { Growave, YotPo, Glow }

    /**
     * Inflated on first access; the lazy is unsynchronized, so the binding is to be touched only
     * from the main thread.
     */
    override val binding: ActivityRewardsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRewardsBinding.inflate(layoutInflater)
    }

    /**
     * Koin scopes this to the activity, so the fragments' activityViewModel() gets this same
     * instance and sees what loadRewards fetches.
     */
    private val mViewModel: RewardsViewModel by viewModel()
    private val preferences: SharedPreferences by inject()

    /**
     * Evaluated once per activity instance. Growave wins when both Growave and YotPo are on, and
     * Glow is used when neither is.
     */
    private val rewardsApp = when {
        AppFeatures.isGrowaveEnabled -> RewardsApp.Growave
        AppFeatures.isYotPoLoyaltyEnabled -> RewardsApp.YotPo
        else -> RewardsApp.Glow
    }
    /**
     * A getter, so each use rereads the preferences; after the login screen returns, loadRewards
     * uses the newly stored email.
     */
    private val email get() = getUserEmail(preferences)

    /** The Glow member id (Glow's calls after the first go by it). */
    private var glowUserId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = "Rewards"
        // The tabs come first so the first page exists before any data arrives; the observers are
        // registered next, and loadRewards runs last.
        setupTabs()
        listenToViewModel()
        if (preferences.isLoggedIn()) {
            loadRewards()
        } else {
            // The customer must sign in first: an OK result loads the rewards, and any other
            // result (back, cancel) closes this screen.
            startActivityForResult(loginScreenIntent(LoginRoutes.OnResultRoute)) {
                if (it.resultCode == RESULT_OK) loadRewards() else finish()
            }
        }
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.rewards)
        }
    }

    /**
     * Each tab is a title plus a factory, and a tab's position indexes this list because the tabs
     * are added in list order. Growave gets Redeem, History and How to earn; YotPo gets Redeem and
     * How to earn; Glow gets Redeem and History.
     */
    private fun setupTabs() {
        val tabs = arrayListOf<Pair<String, () -> Fragment>>(
            "Redeem" to { RewardsFragment.newInstance(RewardsFragment.TYPE_REDEEM) }
        )
        if (rewardsApp != RewardsApp.YotPo) {
            tabs += "History" to { RewardsFragment.newInstance(RewardsFragment.TYPE_HISTORY) }
        }
        if (rewardsApp != RewardsApp.Glow) tabs += "How to earn" to { HowToEarnFragment() }
        tabs.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.first)) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The factory builds a new fragment on every selection, so switching back to a tab
            // creates it afresh instead of reusing the old one.
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tabs[tab.position].second())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting the current tab does nothing, so it neither rebuilds the page nor
            // reloads.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // TabLayout selects the first tab as it is added, before the listener exists, so that page
        // has to be shown here explicitly.
        showPage(tabs[0].second())
    }

    private fun showPage(fragment: Fragment) {
        // Replacing rather than adding keeps a single page in the container; the previous
        // fragment's view is destroyed and its view-lifecycle observers stop.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    private fun showPoints(points: Int?) {
        // A missing balance shows as zero: null gives 0 Points, and 250 gives 250 Points.
        binding.tvPoints.text = "${points ?: 0} Points"
    }

    private fun listenToViewModel() {
        // Each app has its own customer LiveData, and all three write to the same balance view.
        observe(mViewModel.growaveCustomerData) { showPoints(it?.points) }
        observe(mViewModel.yotPoCustomerLiveData) { showPoints(it?.pointsBalance) }
        observe(mViewModel.glowLoyaltyUserData) { user ->
            showPoints(user?.points)
            // The member id is taken only from the first emission after a reset; later emissions
            // just refresh the balance. loadRewards clears glowUserId, so each reload fetches page
            // 1 of the history and the redeem info again. If the user or its id is null, both
            // calls go out with null and the next emission tries again.
            if (glowUserId == null) {
                glowUserId = user?.id
                mViewModel.getGlowCustomerActivities(glowUserId, 1)
                mViewModel.getGlowRedeemInfo(glowUserId)
            }
        }
        // All three redeem results end in showCode, which ignores a null code.
        observe(mViewModel.growaveRedeemPointsLiveData) { showCode(it?.data?.code) }
        observe(mViewModel.yotPoRedeemPointsLiveData) { showCode(it?.couponCode) }
        observe(mViewModel.glowRedeemPointsLive) { showCode(it?.code) }
        // A birthday sent through submitBirthday lands here; the reload then shows any points it
        // earned.
        observe(mViewModel.earnRewardsLiveData) {
            "Your birthday has been saved".showToast(this)
            loadRewards()
        }
        // errorMessage wins over errorDescription; when both are null or empty, showMessage shows
        // nothing.
        observe(mViewModel.errorResponse) { showMessage(it?.errorMessage ?: it?.errorDescription) }
    }

    /** Balance, history, redeem list and campaigns of the loyalty app. */
    private fun loadRewards() {
        // Offline, nothing is requested and only a snackbar with the localized text appears; if
        // that text is null, nothing shows at all.
        if (!Utils.checkConnection(this)) {
            showMessage(BaseApplication.language?.noInternetConnection)
            return
        }
        when (rewardsApp) {
            // Growave's four requests all go by email, and their results arrive independently
            // through the observed LiveData.
            RewardsApp.Growave -> with(mViewModel) {
                getGrowaveCustomerDetails(email)
                getGrowaveCustomerActivities(email)
                getGrowaveRedeemInfo(email)
                getGrowaveCampaigns(email)
            }
            RewardsApp.YotPo -> with(mViewModel) {
                getYotPoCustomerDetails(email)
                // YotPo's redeem options are fetched without the customer's email.
                getYotPoRedeemInfo()
                getYotPoActiveCampaigns(email)
            }
            RewardsApp.Glow -> {
                // Cleared so the Glow observer treats the next customer data as new and requests
                // the history and redeem info again.
                glowUserId = null
                mViewModel.getGlowCustomerDetails(email)
            }
        }
    }

    /** Spends points on a redeem option (the redeem tab's button). */
    fun redeem(option: RewardRedeemObject) {
        // This is the same offline guard as in loadRewards: no request is sent.
        if (!Utils.checkConnection(this)) {
            showMessage(BaseApplication.language?.noInternetConnection)
            return
        }
        // Each app takes its own request shape. Glow goes by glowUserId, which stays null until
        // the customer data has arrived.
        when (rewardsApp) {
            RewardsApp.Growave -> mViewModel.redeemGrowavePoints(GrowaveRedeemPointsRequestBody(email, option.id))
            RewardsApp.YotPo -> mViewModel.redeemYotPoPoints(YotPoRedeemPointsRequestBody().apply {
                customerEmail = email
                redemptionOptionId = option.id
            })
            RewardsApp.Glow -> mViewModel.redeemGlowLoyaltyPoints(glowUserId, option.id)
        }
    }

    /** Records the birth date of a birthday campaign (Growave). */
    fun submitBirthday(campaign: RewardActiveCampaign, birthday: String?) {
        // Sends a Growave earn request for the campaign's ruleType whatever rewardsApp is; the
        // outcome arrives through earnRewardsLiveData.
        mViewModel.earnGrowaveRewards(GrowaveEarnRewardsRequestBody(email, campaign.ruleType, birthday))
    }

    /** The code a redeem gave; the balance and lists then reload. */
    private fun showCode(code: String?) {
        // A null code means no dialog and no reload.
        code ?: return
        AlertDialog.Builder(this)
            .setTitle("Your discount code")
            .setMessage(code)
            .setPositiveButton(BaseApplication.language?.ok ?: "Ok", null)
            .show()
        // show() does not block, so the reload starts while the dialog is open and the balance
        // behind it updates.
        loadRewards()
    }

    private fun showMessage(message: String?) {
        // Null or empty messages are dropped silently.
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        // The snackbar text takes the app's sub-heading font. With no font configured the typeface
        // is set to null, which TextView treats as its default.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }
}
