/*
 * Lists the orders of one email, starting from the first page passed in the intent and appending
 * later pages from OrderTrackerViewModel. The adapter shares the orders list and gets three
 * callbacks. loadMore asks for the next page, openTracking fetches the order's details and opens
 * OrderTrackerActivity with them, and reorder opens ReorderActivity. isLoading, currentPage and
 * lastPage keep at most one page request pending and stop paging at the last page. The email used
 * for later pages comes from the first order of the first page.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityOrderEmailSearchBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrdersItem
import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.adapter.AdapterOrderEmailSearch
import com.bratelor.shopifymobileapp.ui.reorder.ReorderActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The orders of an email (extra "emailSearch": the first page from the order tracker). Nearing the
 * end of the list loads the next page; "View details" opens the order's tracking, "Reorder" buys
 * it again.
 */
class OrderEmailSearchActivity : BaseActivity<ActivityOrderEmailSearchBinding>() {

    override val binding: ActivityOrderEmailSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderEmailSearchBinding.inflate(layoutInflater)
    }
    private val mViewModel: OrderTrackerViewModel by viewModel()

    private val orders = ArrayList<OrdersItem>()
    private var email: String? = null
    /**
     * Starts at 1 because the intent already holds the first page.
     */
    private var currentPage = 1
    private var lastPage = 1
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = MyAccount.TrackOrder.title
        binding.rvOrders.layoutManager = LinearLayoutManager(this)
        binding.rvOrders.adapter = AdapterOrderEmailSearch(orders, ::openTracking, ::reorder, ::loadMore)
        observe(mViewModel.emailOrderSearch, ::handleEmailOrderSearchResponse)
        observe(mViewModel.orderDetails, ::handleOrderDetailsResponse)
        observe(mViewModel.errorResponse) {
            // Clearing isLoading lets loadMore ask for the same page again, since currentPage did
            // not advance.
            isLoading = false
            binding.layoutLoader.beGone()
            mLoader.hide()
            binding.root.snack(it?.message)
        }
        (OrderEmailSearchExtractor.readEmailSearch(intent) as? OrderEmailSearchResponse)?.let {
            // With an empty first page, email stays null and loadMore never asks for more.
            email = it.data?.firstOrNull()?.email
            handleEmailOrderSearchResponse(it)
        }
    }

    override fun sendScreenEvent() {}

    @SuppressLint("NotifyDataSetChanged")
    private fun handleEmailOrderSearchResponse(response: OrderEmailSearchResponse?) {
        isLoading = false
        binding.layoutLoader.beGone()
        // A null response still resets the loading state above.
        response ?: return
        orders.addAll(response.data.orEmpty())
        // For example, meta currentPage 2 and lastPage 5 make the next loadMore ask for page 3.
        // Without lastPage, the current page counts as the last and paging stops.
        currentPage = response.meta?.currentPage ?: currentPage
        lastPage = response.meta?.lastPage ?: currentPage
        // Posted after the row that asked for it was bound, so the list may change now.
        binding.rvOrders.post { binding.rvOrders.adapter?.notifyDataSetChanged() }
    }

    /** The next page, once, while there is one. */
    private fun loadMore() {
        val email = email ?: return
        if (isLoading || currentPage >= lastPage || !Utils.checkConnection(this)) return
        // Set before the post, so further calls in the same frame stop at the guard instead of
        // queueing several requests.
        isLoading = true
        // Asked while a row is bound: the loader and the call wait for the next frame.
        binding.rvOrders.post {
            binding.layoutLoader.beVisible()
            mViewModel.getEmailOrders(email, currentPage + 1)
        }
    }

    private fun openTracking(order: OrdersItem) {
        if (!Utils.checkConnection(this)) return binding.root.snack(BaseApplication.language?.noInternetConnection)
        mLoader.show()
        // An order without an id is requested with an empty id.
        mViewModel.getOrderDetails(order.id.orEmpty())
    }

    private fun handleOrderDetailsResponse(detail: OrderDetail?) {
        mLoader.hide()
        // A null detail only hides the loader and opens nothing.
        detail ?: return
        startActivity(Intent(this, OrderTrackerActivity::class.java).putExtra("orderDetail", detail))
    }

    private fun reorder(orderId: String) {
        startActivity(Intent(this, ReorderActivity::class.java).putExtra(ReorderActivity.ORDER_ID, orderId))
    }
}
