/*
 * Shows one order from the OrdersEdge passed in the intent and connects its actions to two view
 * models. The order fills the screen at once and sets orderDetails, whose decoded id every later
 * request needs. loadOrderExtras then asks OrderViewModel for the Admin record, the tracker record
 * and whether Return Prime is available. Results come back through LiveData observers and relay
 * listener classes into the handle methods. Cancel and return turn on showErrors so that their
 * failures are shown, while tracker failures are always shown.
 */
package com.bratelor.shopifymobileapp.ui.orders

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.CancelOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrderNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge
import com.bratelor.shopifymobileapp.databinding.ActivityOrderDetailBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus
import com.bratelor.shopifymobileapp.repository.models.responseModel.OSTTrackingEvent
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import com.bratelor.shopifymobileapp.ui.orderTracker.adapter.AdapterOrderTrackHorizontal
import com.bratelor.shopifymobileapp.ui.orderTracker.adapter.AdapterOrderTrackVertical
import com.bratelor.shopifymobileapp.ui.orders.adapters.MyOrdersAdapter
import com.bratelor.shopifymobileapp.ui.orders.adapters.OrderItemAdapter
import com.bratelor.shopifymobileapp.ui.reorder.ReorderActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.gson.JsonParser

/**
 * One order (extra "order": OrdersEdge): date, status, lines, amounts, billing and shipping
 * address; the Admin API adds the discount, the order tracker (when on) its status steps and
 * shipments. Actions: cancel after confirming (relay OrderActionClickListener), track (relay
 * OrderSecondaryClickListener), reorder (Reorder app on) and return (store connected to Return
 * Prime).
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    override val binding: ActivityOrderDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBindingProvider(this).invoke() as ActivityOrderDetailBinding
    }
    val mViewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        OrderViewModelProvider(this, null, null, null).invoke() as OrderViewModel
    }
    val orderTrackerViewModel: OrderTrackerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        OrderTrackerViewModelProvider(this, null, null, null).invoke() as OrderTrackerViewModel
    }
    val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE, SharedPreferencesProvider(this, null, null))
    val userAccount: UserAccountUtils by lazy(LazyThreadSafetyMode.NONE, UserAccountUtilsProvider(this, null, null))

    var orderDetails: OrderNode? = null
    private val mLanguage = BaseApplication.language

    /** Failures of the calls made on opening only leave their parts hidden; those of an action are shown. */
    private var showErrors = false

    /** The numeric order id (the Storefront id is "gid://shopify/Order/<id>?key=..."). */
    private val orderId: String? get() = orderDetails?.id.decodeShopifyId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        mLanguage?.orderDate?.let { binding.labelOrderDate.text = it }
        mLanguage?.orderStatus?.let { binding.labelOrderStatus.text = it }
        binding.rvOrderItems.layoutManager = LinearLayoutManager(this)
        binding.rvOst.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShippingInfo.layoutManager = LinearLayoutManager(this)

        // The two relay listeners pass the clicks, with case 0, to the companion's cancel and
        // track handlers.
        binding.buttonCancelOrder.setOnClickListener(OrderActionClickListener(this, 0))
        binding.buttonTrackOrder.setOnClickListener(OrderSecondaryClickListener(this, 0))
        binding.buttonReorder.setOnClickListener {
            // orderId is read at click time, so the extra is null when the intent carried no order
            // node.
            startActivity(Intent(this, ReorderActivity::class.java).putExtra(ReorderActivity.ORDER_ID, orderId))
        }
        binding.buttonReturnPrime.setOnClickListener { returnOrder() }
        // The button text that getReorderMasterSettings stored in BaseApplication.reorderUi
        // replaces the default text when present.
        BaseApplication.reorderUi?.reorderDisplayType?.reorderButtonText?.let { binding.buttonReorder.text = it }

        listenToViewModel()
        (OrderExtractor.readOrder(intent) as? OrdersEdge)?.let { handleOrderDetailResponse(it) }
        // This must run after handleOrderDetailResponse, because it reads orderId from
        // orderDetails and does nothing while orderDetails is null.
        loadOrderExtras()
    }

    override fun sendScreenEvent() {}

    private fun listenToViewModel() {
        observe(mViewModel.orderDetailsResponse) { it?.let(OrderDetailResponseListener(this)) }
        observe(mViewModel.orderDetailAdminResponse) { it?.let(OrderDetailAdminListener(this)) }
        observe(mViewModel.orderDetailOSTResponse) { it?.let(OrderDetailOstListener(this)) }
        observe(mViewModel.cancelOrderResponse) { it?.let(CancelOrderResponseListener(this)) }
        observe(mViewModel.rpAuthenticateResponse) { it?.let(ReturnPrimeAuthenticationListener(this)) }
        observe(mViewModel.rpFetchOrderResponse) { it?.let(ReturnPrimeOrderListener(this)) }
        // OrderViewModel errors come from the calls made on opening as well as from cancel and
        // return. The loader is always hidden, but the message is shown only once an action has
        // set showErrors.
        observe(mViewModel.errorResponse) {
            mLoader.hide()
            if (showErrors) binding.root.snack(it?.message)
        }
        observe(orderTrackerViewModel.orderDetails) { it?.let(OstDataListener(this)) }
        // Tracker errors come only from the Track action here, so they are always shown.
        observe(orderTrackerViewModel.errorResponse) {
            mLoader.hide()
            binding.root.snack(it?.message)
        }
    }

    /** The Admin record (discount), the order tracker's record (when on) and whether returns are offered. */
    private fun loadOrderExtras() {
        val id = orderId ?: return
        // Without a connection the extras are skipped silently: there is no discount, no tracking
        // card and no return button.
        if (!Utils.checkConnection(this)) return
        mViewModel.getOrderDetailAdmin(id)
        // Tracking needs both the feature flag and a non-empty key, and the track button becomes
        // visible only in that case.
        if (AppFeatures.isOSTEnabled && !AppFeatures.orderTrackerKey.isNullOrEmpty()) {
            binding.buttonTrackOrder.beVisible()
            mViewModel.getOSTOrderDetails(id)
        }
        // The answer arrives in handleReturnPrimeAuthentication and decides whether the return
        // button shows.
        mViewModel.isReturnPrimeAppAuthentic(BaseApplication.DEV_URL)
    }

    internal fun handleOrderDetailResponse(edge: OrdersEdge) {
        // An edge without a node leaves orderDetails null, which turns every action that needs
        // orderId into a no-op.
        val order = edge.node ?: return
        orderDetails = order
        binding.appbar.textViewToolBarTitle.text = getString(R.string.order_title, order.name.orEmpty())
        binding.tvOrderDate.text = order.processedAt?.let { MyOrdersAdapter.orderDate(it) }.orEmpty()
        binding.tvOrderStatus.text = MyOrdersAdapter.orderStatus(order)
        binding.rvOrderItems.adapter = OrderItemAdapter(order.lineItems?.edges ?: arrayListOf())
        // Missing amounts are formatted from "0" rather than left blank.
        binding.tvSubtotal.text = currencyUtils.getFormattedPrice(order.subtotalPrice?.amount ?: "0")
        binding.tvShipping.text = currencyUtils.getFormattedPrice(order.totalShippingPrice?.amount ?: "0")
        binding.tvTax.text = currencyUtils.getFormattedPrice(order.totalTax?.amount ?: "0")
        binding.tvTotalPaid.text = currencyUtils.getFormattedPrice(order.totalPrice?.amount ?: "0")
        showAddress(order.billingAddress, binding.tvBillingName, binding.tvBillingAddress)
        showAddress(order.shippingAddress, binding.tvShippingName, binding.tvShippingAddress)
        // The address card is hidden only when both addresses are missing; if just one is missing,
        // its name shows "-" and its address block is empty.
        binding.cardOrderBill.viewVisibility(order.billingAddress != null || order.shippingAddress != null)
        // Cancelling is offered only for orders whose canceledAt is null.
        binding.buttonCancelOrder.viewVisibility(order.canceledAt == null)
        binding.buttonReorder.viewVisibility(AppFeatures.isReorderEnabled && AppFeatures.reorderKey.isNotEmpty())
    }

    private fun showAddress(address: AddressNode?, name: TextView, lines: TextView) {
        // Missing name parts are dropped and the rest are joined with a space; with no name at all
        // the field shows "-".
        name.text = listOfNotNull(address?.firstName, address?.lastName).joinToString(" ").ifBlank { "-" }
        lines.text = address?.let {
            // City, province and zip share one line, so a city and a zip with a blank province
            // give "city zip". If all three are blank the line becomes empty, and the filter below
            // drops it.
            val cityLine = listOfNotNull(it.city, it.province, it.zip).filter { part -> part.isNotBlank() }.joinToString(" ")
            listOfNotNull(it.company, it.address1, it.address2, cityLine, it.country, it.phone)
                .filter { part -> part.isNotBlank() }.joinToString("\n")
        }.orEmpty()
    }

    /** The discount of the order, shown only when there is one. */
    internal fun handleOrderDetailAdminResponse(model: OrderDetailModel) {
        // totalDiscounts is a string; a missing or non-numeric value counts as 0.0, which hides
        // the row. For example, "5.00" parses to 5.0, goes to getFormattedPrice as "5.0", and the
        // result is prefixed with "-".
        val discount = model.order?.totalDiscounts?.toDoubleOrNull() ?: 0.0
        binding.labelAppliedCoupon.viewVisibility(discount > 0)
        binding.tvAppliedCoupon.viewVisibility(discount > 0)
        binding.tvAppliedCoupon.text = "-" + currencyUtils.getFormattedPrice(discount.toString())
    }

    /** The order tracker's steps (ordered, then each shipment's status) and its shipments. */
    internal fun handleOrderDetailOSTResponse(model: OrderDetailModel) {
        val order = model.order ?: return
        val fulfillments = order.fulfillments.orEmpty()
        // The first step is always the order itself, dated by createdAt. The shipment steps that
        // follow get no date, so the horizontal adapter leaves their date empty.
        val steps = arrayListOf(OSTTrackingEvent().apply {
            status = getString(R.string.lbl_ordered)
            date = order.createdAt
        })
        // A shipment's shipmentStatus is used first, and its status only when shipmentStatus is
        // null.
        fulfillments.mapTo(steps) { shipment -> OSTTrackingEvent().apply { status = shipment.shipmentStatus ?: shipment.status } }
        binding.rvOst.adapter = AdapterOrderTrackHorizontal(steps)
        // The steps card is shown whenever a tracker record arrives, since it always holds at
        // least the Ordered step.
        binding.cardOst.beVisible()
        // Only shipments with a tracking number are listed. The message joins carrier and number,
        // or is the number alone when the carrier is null. These events have no date, so the
        // vertical adapter shows the status in the date column.
        val shipments = fulfillments.filter { !it.trackingNumber.isNullOrEmpty() }.mapTo(ArrayList()) { shipment ->
            OSTTrackingEvent().apply {
                message = listOfNotNull(shipment.trackingCompany, shipment.trackingNumber).joinToString(" ")
                status = shipment.shipmentStatus ?: shipment.status
            }
        }
        binding.rvShippingInfo.adapter = AdapterOrderTrackVertical(shipments)
        binding.cardShippingInfo.viewVisibility(shipments.isNotEmpty())
    }

    /** Cancelled: the status is loaded again and cancelling is no longer offered. */
    internal fun handleCancelOrderResponse(response: CancelOrderResponse) {
        mLoader.hide()
        // The button is hidden at once; the reload below then refreshes the status through
        // orderDetailsResponse.
        binding.buttonCancelOrder.beGone()
        binding.root.snack(getString(R.string.lbl_order_cancelled))
        // No reload happens when orderId is null.
        orderId?.let { mViewModel.getOrderDetails(GraphQLQuery.orderDetails(it).toGraphQLBody()) }
    }

    internal fun handleOSTData(detail: OrderDetail) {
        mLoader.hide()
        // The tracker record is passed on whole as the "orderDetail" extra.
        startActivity(Intent(this, OrderTrackerActivity::class.java).putExtra("orderDetail", detail))
    }

    internal fun handleReturnPrimeAuthentication(status: ApiStatus) {
        // Only an explicit true shows the return button; false or null hides it.
        binding.buttonReturnPrime.viewVisibility(status.status == true)
    }

    private fun returnOrder() {
        if (!Utils.checkConnection(this)) return binding.root.snack(mLanguage?.noInternetConnection)
        val id = orderId ?: return
        // From here on, failures of the Return Prime calls are shown as well as ending the loader.
        showErrors = true
        mLoader.show()
        // The order's own email is used first, and the stored user email only when the order has
        // none.
        val email = orderDetails?.email ?: getUserEmail(preferences)
        mViewModel.fetchReturnPrimeOrder(hashMapOf("store" to BaseApplication.DEV_URL, "order_id" to id, "email" to email))
    }

    /** Return Prime's record of the order: its return page when items can be returned, else why not. */
    internal fun handleReturnPrimeOrder(result: String) {
        mLoader.hide()
        // Any failure to reach an object under "data" gives null, which leads to the else branch
        // and a snack without a message.
        val data = runCatching { JsonParser.parseString(result).asJsonObject["data"].asJsonObject }.getOrNull()
        val returnUrl = data?.get("return_url")?.takeIf { !it.isJsonNull }?.asString
        // Both conditions must hold: {"data":{"returnable":true,"return_url":null}} shows the
        // message instead of opening the web page.
        if (data?.get("returnable")?.asBoolean == true && returnUrl != null) {
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("webUrl", returnUrl)
                    .putExtra("title", getString(R.string.lbl_return_prime))
            )
        } else {
            binding.root.snack(data?.get("message")?.takeIf { !it.isJsonNull }?.asString)
        }
    }

    companion object {
        /** Cancel: asks first (CancelOrderConfirmationDialog), then CancelAnOrderAction cancels. */
        @JvmStatic
        fun onPrimaryActionClick(activity: OrderDetailActivity, view: View) {
            // The flag is set before the dialog opens, so a failed cancel is reported to the user.
            activity.showErrors = true
            val dialog = CancelOrderConfirmationDialog.newInstance()
            // The dialog's callback holds both the dialog and the activity, so confirming can
            // close one and act on the other.
            dialog.setCallback(CancelAnOrderAction(dialog, activity))
            dialog.show(activity.supportFragmentManager, CancelOrderConfirmationDialog::class.java.simpleName)
        }

        /** Track: the order tracker's record of the order opens the tracking screen. */
        @JvmStatic
        fun onSecondaryActionClick(activity: OrderDetailActivity, view: View) {
            with(activity) {
                // With no connection the user is told, and nothing is requested.
                if (!Utils.checkConnection(this)) return binding.root.snack(mLanguage?.noInternetConnection)
                val id = orderId ?: return
                // The loader is hidden by handleOSTData on success or by the tracker error
                // observer on failure.
                mLoader.show()
                orderTrackerViewModel.getOrderDetails(id)
            }
        }
    }
}
