/*
 * Shows a list of orders as cards with translated labels, status, item count, formatted total,
 * date and a reorder button. Each bind fills a recycled card from the order at that position and
 * wires its two buttons to the callbacks passed to the constructor. Labels use the language held
 * by BaseApplication, falling back to fixed English text, and a callback asks the caller for more
 * orders as the user nears the end of the list.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.databinding.ItemMyOrdersBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderMasterSettings
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrdersItem
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdapterOrderEmailSearch(
    private var ordersList: ArrayList<OrdersItem>,
    private val onOrderClick: (OrdersItem) -> Unit,
    private val onRepeatOrder: (String) -> Unit,
    private val onLoadMore: () -> Unit = {},
) : RecyclerView.Adapter<ViewBindingHolder<ItemMyOrdersBinding>>(), KoinComponent {
    // Koin supplies the formatter lazily, on the first bind that shows a bill amount.
    private val currencyUtils: CurrencyUtils by inject()

    // Read once when the adapter is created, so a later change in BaseApplication is not seen
    // until a new adapter is built.
    private var reorderUi: ReorderMasterSettings? = BaseApplication.reorderUi

    private var mLanguage: AppLanguage? = BaseApplication.language

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemMyOrdersBinding>, position: Int) {
        val ordersItem = ordersList[position]
        holder.binding.labelOrderNo.text = mLanguage?.orderNo ?: "Order no"
        holder.binding.labelOrderStatus.text = mLanguage?.orderStatus ?: "Order Status"
        holder.binding.labelTotalItems.text = mLanguage?.itemsTotal ?: "Total"
        holder.binding.labelBillAmount.text = mLanguage?.billAmount ?: "Bill Amount"
        holder.binding.labelOrderDate.text = mLanguage?.orderDate ?: "Order date"
        holder.binding.tvOrderNo.text = "#" + ordersItem.orderNumber.orEmpty()
        // Only the first fulfillment's status is shown; an order with no fulfillments is labelled
        // "UNFULFILLED".
        if (!ordersItem.fulfillments.isNullOrEmpty()) {
            holder.binding.tvOrderStatus.text = ordersItem.fulfillments.get(0)?.shopifyStatus.toString()
        } else {
            holder.binding.tvOrderStatus.text = "UNFULFILLED"
        }
        // The colour is chosen from the shown text, so a fulfillment whose status reads
        // "UNFULFILLED" also gets the yellow colour.
        holder.binding.tvOrderStatus.textColor(if (holder.binding.tvOrderStatus.text.toString() == "UNFULFILLED") "#ffe787" else "#378714")
        var orderItems = mLanguage?.orderItems ?: "items"
        // Quantities are summed, with a missing quantity counted as 0; line items with quantities
        // 2 and 3 show "5 items".
        holder.binding.tvTotalItems.text = ordersItem.lineitems?.sumOf {  it.quantity ?: 0 } .toString() + " " + orderItems
        // The total is passed to the formatter with its cents, and a missing total is formatted
        // as "0".
        holder.binding.tvBillAmount.text = currencyUtils.getFormattedPrice(ordersItem.totalPrice?.toString() ?: "0")
        ordersItem.createdAt?.let {
            // A ".000000Z" suffix is stripped so that the rest of the timestamp matches the parse
            // pattern.
            val format = Utils.getDateGivenFormatToRequireFormat(it.replace(".000000Z", ""), "yyyy-MM-dd'T'hh:mm:ss")
            holder.binding.tvOrderDate.text = format
        }
        // The feature flag is read on every bind, so rows bound after a change follow the new
        // value.
        if (AppFeatures.isReorderEnabled) {
            holder.binding.buttonReOrder.beVisible()
            holder.binding.buttonReOrder.bgColor("#F3F3F3")
            holder.binding.buttonReOrder.textColor("#838383")
           holder.binding.buttonReOrder.text = reorderUi?.reorderDisplayType?.reorderButtonText ?: "Reorder"
        } else {
            holder.binding.buttonReOrder.beGone()
        }

        // The listener keeps the position from this bind and reads the list again when clicked.
        holder.binding.buttonViewDetails.setOnClickListener {
            onOrderClick(ordersList[position])
        }
        holder.binding.buttonReOrder.setOnClickListener {
            onRepeatOrder(ordersList[position].id.orEmpty())
        }

        // With 10 orders this fires when position 8 is bound. Lists of two or fewer never ask for
        // more, and the call repeats each time that row is bound again.
        if (ordersList.size > 2 && position == ordersList.size - 2) onLoadMore()

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<ItemMyOrdersBinding> {
        // The row is not attached here, because RecyclerView adds it to the parent itself.
        return ViewBindingHolder(
            ItemMyOrdersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return ordersList.size
    }
}
