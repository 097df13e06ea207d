/*
 * Shows reward campaigns as rows with title, description and image, and passes the campaign of a
 * tapped row to the callback given to the constructor. onCreateViewHolder inflates a row binding
 * into a ViewBindingHolder, onBindViewHolder fills it from the campaigns entry at that position,
 * and getItemCount keeps the row count equal to the list size.
 */
package com.bratelor.shopifymobileapp.ui.rewards.howToEarn

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.databinding.ItemActiveCampaignBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActiveCampaignsAdapter(
    private val campaigns: ArrayList<RewardActiveCampaign>,
    private val onItemSelected: (campaign: RewardActiveCampaign) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemActiveCampaignBinding>>() , KoinComponent{

    /**
     * Resolved through Koin on first access, which happens during the first bind, so a PhotoLoader
     * must be registered by then.
     */
    private val photoLoader: PhotoLoader by inject()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemActiveCampaignBinding>, position: Int) {
        val campaign = campaigns[position]
        // A null title or description becomes empty text, so a recycled row does not keep the
        // previous campaign's text.
        holder.binding.tvRewardType.text = campaign.title ?: ""
        holder.binding.tvDescription.text = campaign.description ?: ""

        photoLoader.loadImageUrl(campaign.image, holder.binding.imageCampaign)
        // The listener is replaced on every bind, so a recycled row reports the campaign it now
        // shows.
        holder.binding.root.setOnClickListener {
            onItemSelected(campaign)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewBindingHolder(
        ItemActiveCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int {
        return campaigns.size
    }
}
