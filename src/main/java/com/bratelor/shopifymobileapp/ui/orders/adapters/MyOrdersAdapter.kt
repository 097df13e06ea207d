/*
 * Binds each order edge to a card showing its number, date, amount, status and total quantity,
 * with labels from the app's language settings or English defaults. The list and the two callbacks
 * belong to the caller, and the adapter only reads them. The companion holds the click dispatcher
 * and the date and status formatters that OrderDetailActivity also uses. orderDate removes the
 * trailing Z and then any fraction, so "2024-03-01T10:15:00.000Z" and "2024-03-01T10:15:00Z" both
 * parse as "2024-03-01T10:15:00", and the output format is left to Utils.
 */
package com.bratelor.shopifymobileapp.ui.orders.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrderNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge
import com.bratelor.shopifymobileapp.databinding.ItemMyOrdersBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The customer's orders: number, date, bill amount, status and item count; "View details" opens
 * the order, "Reorder" (Reorder app on) buys it again. Both buttons go through the relay
 * OrdersAdapterClickListener (case 0) to [onItemClick].
 */
class MyOrdersAdapter(
    private val orders: ArrayList<OrdersEdge>,
    private val onOrderClick: (OrdersEdge) -> Unit,
    private val onReorder: (OrdersEdge) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemMyOrdersBinding>>(), KoinComponent {

    /**
     * The value is injected through Koin, which is why the adapter implements KoinComponent.
     */
    private val currencyUtils: CurrencyUtils by inject()
    private val mLanguage = BaseApplication.language

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemMyOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemMyOrdersBinding>, position: Int) {
        // A null node binds as an empty OrderNode, so the row shows blanks and a price formatted
        // from "0" instead of failing.
        val order = orders[position].node ?: OrderNode()
        holder.binding.apply {
            labelOrderNo.text = mLanguage?.orderNo ?: "Order no"
            labelOrderStatus.text = mLanguage?.orderStatus ?: "Order Status"
            labelTotalItems.text = mLanguage?.itemsTotal ?: "Total"
            labelBillAmount.text = mLanguage?.billAmount ?: "Bill Amount"
            labelOrderDate.text = mLanguage?.orderDate ?: "Order date"
            tvOrderNo.text = order.name.orEmpty()
            tvOrderDate.text = order.processedAt?.let { orderDate(it) }.orEmpty()
            tvBillAmount.text = currencyUtils.getFormattedPrice(order.totalPrice?.amount ?: "0")
            tvOrderStatus.text = orderStatus(order)
            // Cancelled and unfulfilled orders get one text color, and all other orders get
            // another.
            tvOrderStatus.textColor(if (order.canceledAt != null || order.fulfillmentStatus == "UNFULFILLED") "#C77700" else "#378714")
            // This counts units, not lines: lines of 2 and 3 units give "5 items", and a line
            // without a quantity counts as 0.
            val quantity = order.lineItems?.edges?.sumOf { it.node?.quantity ?: 0 } ?: 0
            tvTotalItems.text = "$quantity ${mLanguage?.orderItems ?: "items"}"
            // The same gate as OrderDetailActivity's reorder button: the feature must be on and
            // the key non-empty.
            if (AppFeatures.isReorderEnabled && AppFeatures.reorderKey.isNotEmpty()) {
                buttonReOrder.beVisible()
                buttonReOrder.bgColor("#F3F3F3")
                buttonReOrder.textColor("#838383")
                buttonReOrder.text = BaseApplication.reorderUi?.reorderDisplayType?.reorderButtonText ?: "Reorder"
            } else {
                buttonReOrder.beGone()
            }
            // Both listeners carry the same case and the position at bind time; onItemClick tells
            // the two buttons apart by view id.
            buttonViewDetails.setOnClickListener(OrdersAdapterClickListener(this@MyOrdersAdapter, position, 0))
            buttonReOrder.setOnClickListener(OrdersAdapterClickListener(this@MyOrdersAdapter, position, 0))
        }
    }

    companion object {
        /** "Reorder" buys the row's order again; any other button opens it. */
        @JvmStatic
        fun onItemClick(adapter: MyOrdersAdapter, position: Int, view: View) {
            // getOrNull drops a click whose position is no longer in the list.
            val order = adapter.orders.getOrNull(position) ?: return
            if (view.id == R.id.button_re_order) adapter.onReorder(order) else adapter.onOrderClick(order)
        }

        /** A Storefront time ("2024-03-01T10:15:00Z") as the date shown. */
        internal fun orderDate(processedAt: String): String =
            Utils.getDateGivenFormatToRequireFormat(processedAt.removeSuffix("Z").substringBefore("."), "yyyy-MM-dd'T'HH:mm:ss")

        /** CANCELLED for a cancelled order, else its fulfillment status (FULFILLED, UNFULFILLED, ...). */
        internal fun orderStatus(order: OrderNode): String =
            if (order.canceledAt != null) "CANCELLED" else order.fulfillmentStatus.orEmpty()
    }
}
