/*
 * Pages through this device's notification history and keeps its on/off switch in step with the
 * server. loadNextPage asks NotificationViewModel for currentPage + 1, and
 * handleNotificationHistory appends the rows to the list the adapter shares, then moves
 * currentPage and lastPage forward. Reaching the last row by scrolling asks again. Each history
 * response also sets the switch, and isSwitchUpdating stops those code-driven changes from sending
 * requests; changes the user makes go out through onOffNotifications. Both calls report failures
 * on one error LiveData, so handleAPIError reads isLoading to tell which call failed.
 */
package com.bratelor.shopifymobileapp.ui.notificationHistory

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryItem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryResponse
import com.bratelor.shopifymobileapp.databinding.ActivityNotificationHistoryBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardNotificationHistoryClickListener
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The push notifications this device received (from the backend, a page at a time as the list is
 * scrolled) and the switch that turns them on or off for this device.
 */
class NotificationHistoryActivity : BaseActivity<ActivityNotificationHistoryBinding>() {

    override val binding: ActivityNotificationHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationHistoryBinding.inflate(layoutInflater)
    }

    private val mViewModel: NotificationViewModel by viewModel()
    private val notifications = ArrayList<NotificationHistoryItem>()
    private val adapter = NotificationHistoryAdapter(notifications)
    /**
     * The starting values 0 and 1 let the first loadNextPage pass its guard and ask for page 1.
     * After that they hold the last page shown and the server's page count.
     */
    private var currentPage = 0
    private var lastPage = 1
    /**
     * True from a page request until its response or an error arrives, so repeated scroll
     * callbacks cannot send duplicate page requests.
     */
    private var isLoading = false

    /** Set while the switch is moved by the code, so that no request is sent for it. */
    private var isSwitchUpdating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        initViews()
        listenToViewModel()
        loadNextPage()
    }

    private fun setToolbar() {
        setupToolbar(binding.appbar)
        binding.appbar.imageLeftMenu.setOnClickListener(DashboardNotificationHistoryClickListener(this, 1))
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = intent.getStringExtra("title") ?: getString(R.string.lbl_notifications)
    }

    private fun initViews() {
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapter
        // The next page loads when the last row shows.
        binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // This runs on every scroll step. loadNextPage's guard drops the calls while a
                // page is loading or after the last page.
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) loadNextPage()
            }
        })
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            if (!isSwitchUpdating) {
                mLoader.show()
                // 1 switches notifications on and 0 switches them off. handleNotificationStatus or
                // handleAPIError hides the loader again.
                mViewModel.onOffNotifications(if (isChecked) 1 else 0)
            }
        }
    }

    private fun loadNextPage() {
        // For example, after page 3 of 3, currentPage 3 >= lastPage 3 and paging stops for good.
        if (isLoading || currentPage >= lastPage) return
        isLoading = true
        if (currentPage == 0) mLoader.show() else {
            binding.layoutLoader.beVisible()
            binding.loader.show()
        }
        mViewModel.getNotificationHistory(currentPage + 1)
    }

    private fun listenToViewModel() {
        observe(mViewModel.notificationHistoryResponse, ::handleNotificationHistory)
        observe(mViewModel.notificationStatusResponse, ::handleNotificationStatus)
        observe(mViewModel.errorResponse, ::handleAPIError)
    }

    private fun handleNotificationHistory(response: NotificationHistoryResponse) {
        // Only the page after the last one shown is taken; any other page is already listed or stale.
        val page = response.currentPage
        // A dropped response leaves isLoading and the loaders as they were. A response without
        // currentPage is taken as the next page.
        if (page != null && page != currentPage + 1) return
        hideLoaders()
        currentPage = response.currentPage ?: (currentPage + 1)
        // Without lastPage, the page just taken counts as the last one, so no further page is
        // requested.
        lastPage = response.lastPage ?: currentPage
        // This goes through setSwitch so that the server's own value is not sent back as an on/off
        // request.
        setSwitch(response.notifyActive == 1)
        val start = notifications.size
        response.data?.let { notifications.addAll(it) }
        // The count starts from the old size: with 10 rows shown and 10 arriving, rows 10 to 19
        // are inserted. A page without data inserts none.
        adapter.notifyItemRangeInserted(start, notifications.size - start)
        if (notifications.isEmpty()) {
            binding.rvHistory.beGone()
            binding.dataNotFound.beVisible()
            binding.tvPlaceholderMessage.text = getString(R.string.lbl_no_notifications)
        } else {
            binding.dataNotFound.beGone()
            binding.rvHistory.beVisible()
        }
    }

    private fun handleNotificationStatus(response: AppInstallResponse) {
        mLoader.hide()
        // The backend refused: the switch goes back.
        if (response.status == false) {
            // The switch goes back to its state before the user's change, and setSwitch keeps this
            // undo from sending another request.
            setSwitch(!binding.switchNotification.isChecked)
            response.message?.let { showMessage(it) }
        }
    }

    private fun handleAPIError(error: Throwable) {
        // isLoading is read before hideLoaders clears it. An error while no page load is pending
        // is taken as a failed on/off request, so the switch is put back.
        val wasSwitching = !isLoading
        hideLoaders()
        if (wasSwitching) setSwitch(!binding.switchNotification.isChecked)
        error.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
    }

    private fun hideLoaders() {
        // Clearing the flag lets the next scroll retry. currentPage was not advanced, so the same
        // page is requested again.
        isLoading = false
        mLoader.hide()
        binding.loader.hide()
        binding.layoutLoader.beGone()
    }

    private fun setSwitch(checked: Boolean) {
        // The checked-change listener runs during the assignment below, while the flag is still
        // set.
        isSwitchUpdating = true
        binding.switchNotification.isChecked = checked
        isSwitchUpdating = false
    }

    private fun showMessage(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
        textView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, javaClass.simpleName)
        }
    }

    companion object {
        /** The toolbar's back arrow (relay DashboardNotificationHistoryClickListener, selector 1). */
        @JvmStatic
        fun onToolbarClicked(activity: NotificationHistoryActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
