/*
 * Shows the signed-in customer's orders in a list that is filled page by page from the Storefront
 * GraphQL customer-orders query. Pages are chained by cursor: each response appends its edges to
 * the list shared with the adapter and stores the page info that the scroll listener checks before
 * asking for more. The isLoading and hasNextPage flags keep only one request in flight at a time.
 * A response that carries no customer orders clears the stored user and opens the login screen.
 * Each row can open the order's detail screen or the reorder screen.
 */
package com.bratelor.shopifymobileapp.ui.orders

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.clearUser
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge
import com.bratelor.shopifymobileapp.databinding.ActivityMyOrdersBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.orders.adapters.MyOrdersAdapter
import com.bratelor.shopifymobileapp.ui.reorder.ReorderActivity

/**
 * The customer's orders, newest first, ten a page; the next page loads when the list is scrolled
 * to its end. A token the store no longer accepts asks for a login again.
 */
class MyOrdersActivity : BaseActivity<ActivityMyOrdersBinding>() {

    override val binding: ActivityMyOrdersBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMyOrdersBinding.inflate(layoutInflater)
    }
    private val mViewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        OrderViewModelProvider(this, null, null, null).invoke() as OrderViewModel
    }
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE, SharedPreferencesProvider(this, null, null))
    private val mLanguage = BaseApplication.language

    /**
     * The same ArrayList is handed to MyOrdersAdapter, so the adapter sees every clear and addAll
     * made in handleOrdersResponse.
     */
    private val orders = ArrayList<OrdersEdge>()
    /**
     * A null cursor means the next response is a first page and replaces the list; otherwise it is
     * the value passed as after to fetch the following page.
     */
    private var endCursor: String? = null
    private var hasNextPage = false
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = MyAccount.MyOrders.title
        binding.layoutNoInternet.tvMessage.text = mLanguage?.noInternetConnection ?: getString(R.string.lbl_no_internet_connection)
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = getString(R.string.lbl_no_orders)
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()

        val layoutManager = LinearLayoutManager(this)
        binding.listOrders.layoutManager = layoutManager
        binding.listOrders.adapter = MyOrdersAdapter(orders, ::openOrder, ::reorder)
        binding.listOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll events fire many times, so loadNextPage filters out repeats. With an
                // empty list the threshold is -1 and any position passes, which leaves hasNextPage
                // to stop the request.
                if (layoutManager.findLastVisibleItemPosition() >= orders.size - 1) loadNextPage()
            }
        })

        observe(mViewModel.ordersResponse, ::handleOrdersResponse)
        observe(mViewModel.errorResponse) {
            // Clearing isLoading lets a later scroll try the failed page again.
            isLoading = false
            binding.progressBar.beGone()
            binding.layoutLoader.beGone()
            binding.root.snack(it?.message)
        }
        getOrderList(null)
    }

    override fun sendScreenEvent() {}

    private fun getOrderList(after: String?) {
        // Without a connection nothing is requested and isLoading is not set. The no-internet
        // layout stays visible until a later call gets past this check.
        if (!Utils.checkConnection(this)) {
            binding.layoutNoInternet.root.beVisible()
            return
        }
        binding.layoutNoInternet.root.beGone()
        isLoading = true
        // The full-screen progress bar marks the first page and the smaller loader marks later
        // pages.
        if (after == null) binding.progressBar.beVisible() else binding.layoutLoader.beVisible()
        mViewModel.getOrderList(GraphQLQuery.customerOrders(preferences.getAccessToken(), after = after).toGraphQLBody())
    }

    private fun loadNextPage() {
        if (!isLoading && hasNextPage) getOrderList(endCursor)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleOrdersResponse(data: OrdersData?) {
        isLoading = false
        binding.progressBar.beGone()
        binding.layoutLoader.beGone()
        // A response without the customer's orders connection is taken as a token the store did
        // not accept, and handling stops here.
        val connection = data?.customer?.orders ?: return loginAgain()
        // Only a first-page response clears the list, so a reload after login replaces the old
        // rows while later pages append to them.
        if (endCursor == null) orders.clear()
        orders.addAll(connection.edges.orEmpty())
        // When page info is missing, hasNextPage becomes false and paging ends.
        hasNextPage = connection.pageInfo?.hasNextPage == true
        endCursor = connection.pageInfo?.endCursor
        binding.listOrders.adapter?.notifyDataSetChanged()
        // The placeholder and the list swap visibility depending on whether any orders are held.
        binding.layoutPlaceHolder.root.viewVisibility(orders.isEmpty())
        binding.listOrders.viewVisibility(orders.isNotEmpty())
    }

    /** The store did not know the token: log out and ask for a login; back here the list loads again. */
    private fun loginAgain() {
        preferences.clearUser()
        startActivityForResult(loginScreenIntent(LoginRoutes.OnResultRoute)) { result ->
            if (result.resultCode == RESULT_OK) {
                endCursor = null
                getOrderList(null)
            } else {
                // Cancelling the login closes the screen, because the list cannot load without a
                // user.
                finish()
            }
        }
    }

    private fun openOrder(order: OrdersEdge) {
        startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("order", order))
    }

    private fun reorder(order: OrdersEdge) {
        // ReorderActivity receives the numeric id decoded from the Storefront id, not the raw id.
        startActivity(Intent(this, ReorderActivity::class.java).putExtra(ReorderActivity.ORDER_ID, order.node?.id.decodeShopifyId()))
    }
}
