/*
 * Binds each RechargeSubscription of a list it shares with RechargeSubscriptionsActivity into one
 * row, and gives all six of the row's buttons one click listener carrying the row position. The
 * companion's onItemClick turns a position and a clicked view back into a subscription and a
 * button id for onAction, reading the list at click time, not at bind time.
 */
package com.bratelor.shopifymobileapp.ui.recharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemRechargeSubscriptionBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.ui.orders.adapters.OrdersAdapterClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The customer's Recharge subscriptions: product, status, next charge date, frequency, quantity and
 * price, with the actions of an active subscription (skip, date, frequency, quantity, address,
 * cancel) or "reactivate" for a cancelled one. A tapped action goes to onAction with the button's id.
 */
class SubscriptionsListAdapter(
    private val subscriptions: ArrayList<RechargeSubscription>,
    private val onAction: (RechargeSubscription, Int) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemRechargeSubscriptionBinding>>(), KoinComponent {

    /**
     * Injected lazily from Koin, which KoinComponent allows in a class the activity constructs
     * itself.
     */
    private val currencyUtils: CurrencyUtils by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemRechargeSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemRechargeSubscriptionBinding>, position: Int) {
        val subscription = subscriptions[position]
        // "ACTIVE" in any letter case; every other status, null included, gets the reactivation
        // layout.
        val active = subscription.status.equals("ACTIVE", ignoreCase = true)
        with(holder.binding) {
            // Nulls are dropped, so "Coffee" with variant "Large" reads "Coffee - Large", and with
            // no variant just "Coffee".
            tvProductTitle.text = listOfNotNull(subscription.productTitle, subscription.variantTitle)
                .joinToString(" - ")
            // "CANCELLED" shows as "Cancelled".
            tvStatus.text = subscription.status?.lowercase()?.replaceFirstChar { it.uppercase() }
            tvNextDate.text = "Next charge: " + (subscription.nextChargeScheduledAt?.let {
                Utils.getDateGivenFormatToRequireFormat(it, "yyyy-MM-dd'T'HH:mm:ss")
            } ?: "-")
            // Missing parts fall back separately: frequency 2 with no unit reads "Every 2
            // month(s)", and with neither it reads "Every 1 month(s)".
            tvFrequency.text = "Every ${subscription.orderIntervalFrequency ?: "1"} ${subscription.orderIntervalUnit ?: "month"}(s)"
            tvQuantity.text = "Quantity: ${subscription.quantity ?: 1}"
            tvPrice.text = currencyUtils.getFormattedPrice(subscription.price)
            // An active subscription offers every change; a cancelled one only reactivation
            listOf(btnSkip, btnChangeDate, btnChangeFrequency, btnChangeQuantity, btnEditAddress).forEach {
                if (active) it.beVisible() else it.beGone()
            }
            // The same button reads as the lbl_cancel string or "Reactivate";
            // RechargeSubscriptionsActivity picks the action from the status, not from this label.
            btnCancel.text = if (active) root.context.getString(R.string.lbl_cancel) else "Reactivate"
            listOf(btnSkip, btnChangeDate, btnChangeFrequency, btnChangeQuantity, btnEditAddress, btnCancel).forEach {
                // Relay OrdersAdapterClickListener, case 1
                it.setOnClickListener(OrdersAdapterClickListener(this@SubscriptionsListAdapter, position, 1))
            }
        }
    }

    override fun getItemCount() = subscriptions.size

    companion object {
        /** An action of row [position]: its button id goes to onAction. */
        @JvmStatic
        fun onItemClick(adapter: SubscriptionsListAdapter, position: Int, view: View) {
            // getOrNull ignores a position no longer in the list, as when the list was refilled
            // after the row was bound.
            adapter.subscriptions.getOrNull(position)?.let { adapter.onAction(it, view.id) }
        }
    }
}
