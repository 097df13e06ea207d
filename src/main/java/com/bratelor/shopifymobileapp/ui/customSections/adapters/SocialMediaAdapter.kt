/*
 * Shows one brand icon per AppSectionDataItem, loading each image URL through the injected
 * PhotoLoader. A tap passes only that item's name to onSocialMediaClick, so the caller picks what
 * to open from the name alone.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.ItemSocialMediaBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SocialMediaAdapter constructor(
    private val mList: ArrayList<AppSectionDataItem>,
    private val onSocialMediaClick: (String) -> Unit
) :
    RecyclerView.Adapter<ViewBindingHolder<ItemSocialMediaBinding>>(),
    KoinComponent {

    private val photoLoader: PhotoLoader by inject()

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemSocialMediaBinding>, position: Int) {
        val item = mList[position]
        // If the item has no image, a null URL is handed to the loader.
        photoLoader.loadImageUrl(item.image?.src, holder.binding.ivBrand)
        // The item object is captured here, not its position, so a tap reports the item bound to
        // that icon.
        holder.binding.root.setOnClickListener(UpSellCrossSellClickListener(this, item, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemSocialMediaBinding> {
        return ViewBindingHolder(ItemSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // Every item is shown, with no cap on the count.
        return mList.size
    }

    companion object {
        /** An icon tap sends the item's name (relay UpSellCrossSellClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1")
        fun onIconClick(adapter: SocialMediaAdapter, item: AppSectionDataItem, view: View) {
            adapter.onSocialMediaClick(item.name)
        }
    }
}
