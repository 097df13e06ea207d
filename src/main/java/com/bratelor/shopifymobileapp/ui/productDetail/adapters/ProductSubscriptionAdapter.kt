/*
 * Lists a product's selling plans, each with its discounted price, and puts a check on at most one
 * chosen row. onBindViewHolder works out the price from productPrice and the plan's
 * discountAmount, read as a percentage. A tap goes through the companion's onPlanClick, which
 * stores the row in selected, redraws the list and passes the plan on to onPlanSelected.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemSubscriptionFrequencyBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlan
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductSubscriptionClickListener

/**
 * The selling plans of a product offered before it is added to the cart: each row names the plan
 * and the price with its discount (a percentage of productPrice). A tap checks the row and hands
 * the plan to onPlanSelected.
 */
class ProductSubscriptionAdapter(
    private val plans: ArrayList<RechargePlan>,
    private val productPrice: Double,
    private val currencyUtils: CurrencyUtils,
    private val onPlanSelected: (RechargePlan) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemSubscriptionFrequencyBinding>>() {

    /**
     * -1 means no plan is chosen, so no row shows its check until the first tap.
     */
    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemSubscriptionFrequencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemSubscriptionFrequencyBinding>, position: Int) {
        val plan = plans[position]
        // A missing or non-numeric discountAmount counts as no discount.
        val discount = plan.discountAmount?.toDoubleOrNull() ?: 0.0
        // Example: productPrice 40.0 and discountAmount "25" give 40 - 25 * 40 / 100 = 30.0. A
        // zero or negative discount leaves the price as it is.
        val price = productPrice - (if (discount > 0.0) discount * productPrice / 100 else 0.0)
        with(holder.binding) {
            // The "% off" suffix shows the raw discountAmount text, not the parsed number.
            textViewSort.text = "${plan.planName} - ${currencyUtils.getFormattedPrice(price.toString())}" +
                    if (discount > 0.0) " (${plan.discountAmount}% off)" else ""
            if (position == selected) ivCheck.beVisible() else ivCheck.beInVisible()
            // Only the last row drops its divider.
            if (position == plans.size - 1) divider.beGone() else divider.beVisible()
            mainLayout.setOnClickListener(ProductSubscriptionClickListener(this@ProductSubscriptionAdapter, position, 1))
        }
    }

    override fun getItemCount() = plans.size

    companion object {
        /** A plan row tap (relay ProductSubscriptionClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onPlanClick(adapter: ProductSubscriptionAdapter, position: Int, view: View) {
            adapter.selected = position
            // The whole list is redrawn because the row that was checked before must lose its
            // check, and its position has just been overwritten.
            adapter.notifyDataSetChanged()
            // The callback gets the plan at the tapped position after the redraw has been
            // requested.
            adapter.onPlanSelected(adapter.plans[position])
        }
    }
}
