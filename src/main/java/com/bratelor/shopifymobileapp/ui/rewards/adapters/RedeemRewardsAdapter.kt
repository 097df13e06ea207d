/*
 * Each row is either an offer or an already-issued code, decided by whether the item's code is
 * null; one layout serves both and toggles the redeem button. Taps go out through onRedeem, so the
 * adapter sends no request itself.
 */
package com.bratelor.shopifymobileapp.ui.rewards.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.rewards.RewardRedeemObject
import com.bratelor.shopifymobileapp.databinding.ItemRedeemRewardPointsBinding

/**
 * The redeem list: options to spend points on (with their cost and a redeem button), then the
 * discount codes the customer already got.
 */
class RedeemRewardsAdapter(
    private val items: ArrayList<RewardRedeemObject>,
    private val onRedeem: (RewardRedeemObject) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemRedeemRewardPointsBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemRedeemRewardPointsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemRedeemRewardPointsBinding>, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvRedeemMessage.text = item.message
            if (item.code == null) {
                // Null parts are dropped. For example, value 10% off with 500 points gives 10% off
                // · 500 points, points alone give 500 points, and neither gives an empty line.
                tvRedeemPercentage.text = listOfNotNull(item.value, item.points?.let { "$it points" }).joinToString(" · ")
                // Shown again explicitly because a recycled holder may come from a code row that
                // hid the button.
                btnRedeem.beVisible()
                btnRedeem.setOnClickListener { onRedeem(item) }
            } else {
                tvRedeemPercentage.text = "Code: ${item.code}"
                // The code is already issued, so the row has no button and the option cannot be
                // redeemed again from it.
                btnRedeem.beGone()
            }
        }
    }

    override fun getItemCount() = items.size
}
