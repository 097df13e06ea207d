/*
 * Shows trust badge images in a RecyclerView and reports taps on them. Each row is a
 * ViewBindingHolder around an inflated item layout; binding loads that item's image and attaches a
 * click listener that carries the adapter and the row position, and a tap ends in onBadgeClick,
 * which hands that item's link to onItemClick. The list is read by index both at bind time and at
 * tap time.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionNavigationLink
import com.bratelor.shopifymobileapp.databinding.ItemTrustBadgeBinding

/**
 * The default onItemClick does nothing, so taps are ignored unless a caller supplies a handler.
 */
class TrustBadgeAdapter(private val mList: ArrayList<AppSectionDataItem>, private val onItemClick: (AppSectionNavigationLink?) -> Unit = {}) : RecyclerView.Adapter<ViewBindingHolder<ItemTrustBadgeBinding>>() {

   
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemTrustBadgeBinding> {
        val binding = ItemTrustBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

   
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemTrustBadgeBinding>, position: Int) {
        // A missing image or src reaches loadImage as null.
        holder.binding.ivTrustBadge.loadImage(mList[position].image?.src)

        // The position is fixed when the row is bound, and the link is looked up only when the
        // badge is tapped.
        holder.binding.ivTrustBadge.setOnClickListener(TrustBadgeClickListener(this, position, 0))
    }

   
    override fun getItemCount(): Int = mList.size

    companion object {
        /** A badge tap passes its link on (relay TrustBadgeClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1\$lambda\$0")
        fun onBadgeClick(adapter: TrustBadgeAdapter, position: Int, view: View) {
            adapter.onItemClick.invoke(adapter.mList[position].link)
        }
    }


}
