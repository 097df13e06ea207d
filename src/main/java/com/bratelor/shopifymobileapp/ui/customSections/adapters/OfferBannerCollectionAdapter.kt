/*
 * Shows one offer banner image per AppSectionDataItem and reports taps to the caller. On bind, the
 * row loads the item's image src and gets an OfferBannerClickListener built from this adapter, the
 * position and 0. The companion's onBannerClick takes the same adapter and position and passes
 * mList[position] to onItemClick.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.ItemOfferBannerBinding

class OfferBannerCollectionAdapter(
    private var mList: ArrayList<AppSectionDataItem>,
    private var onItemClick: (dataItem: AppSectionDataItem) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemOfferBannerBinding>>() {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemOfferBannerBinding>,
        position: Int,
    ) {
        // A null image or src is still passed to loadImage.
        holder.binding.imageViewOfferBanner.loadImage(mList[position].image?.src)
        holder.binding.imageViewOfferBanner.setOnClickListener(OfferBannerClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<ItemOfferBannerBinding> {
        val binding =
            ItemOfferBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount() = mList.size

    companion object {
        /** A banner tap passes its item on (relay OfferBannerClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onBannerClick(adapter: OfferBannerCollectionAdapter, position: Int, view: View) {
            // Companion code can read the adapter's private members. mList[position] throws
            // IndexOutOfBoundsException if the list has shrunk below that position.
            adapter.onItemClick(adapter.mList[position])
        }
    }
}
