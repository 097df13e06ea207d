/*
 * Adapter for a carousel of offer banners. Each row loads its item's image src, and a tap on the
 * image passes that item to onItemClick.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.ItemOfferBannerCarouselBinding

class OfferBannerCollectionCarouselAdapter(
    private var mList: ArrayList<AppSectionDataItem>,
    private var onItemClick: (product: AppSectionDataItem) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemOfferBannerCarouselBinding>>() {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemOfferBannerCarouselBinding>,
        position: Int
    ) {
        holder.binding.imageViewOfferBanner.loadImage(mList[position].image?.src)
        // The lambda captures the position from bind time. If the list changes without a matching
        // notify call, a tap can report a different item or run past the end of the list.
        holder.binding.imageViewOfferBanner.setOnClickListener {
            onItemClick(mList[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewBindingHolder<ItemOfferBannerCarouselBinding> {
        val binding =
            ItemOfferBannerCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount() = mList.size
}
