/*
 * Binds each history entry, in list order, to a row showing its title, date and points.
 */
package com.bratelor.shopifymobileapp.ui.rewards.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActivityObject
import com.bratelor.shopifymobileapp.databinding.ItemRewardActivityBinding

/** The points history: what happened, when, and the signed points. */
class RewardActivitiesAdapter(private val activities: ArrayList<RewardActivityObject>) :
    RecyclerView.Adapter<ViewBindingHolder<ItemRewardActivityBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemRewardActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemRewardActivityBinding>, position: Int) {
        val activity = activities[position]
        with(holder.binding) {
            tvTitle.text = activity.title
            tvDate.text = activity.date
            // Title, date and points are shown as the entry holds them; no formatting or sign is
            // added here.
            tvPoints.text = activity.points
        }
    }

    /**
     * Counts the list the fragment fills in place, so it reflects the last show() call.
     */
    override fun getItemCount() = activities.size
}
