package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.ItemSocialMediaBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Row of social media icons. A tap sends the item's name, not a link.
 */
class SocialMediaAdapter constructor(
    private val mList: ArrayList<AppSectionDataItem>,
    private val onSocialMediaClick: (String) -> Unit
) :
    RecyclerView.Adapter<ViewBindingHolder<ItemSocialMediaBinding>>(),
    KoinComponent {

    private val photoLoader: PhotoLoader by inject()

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemSocialMediaBinding>, position: Int) {
        val item = mList[position]
        // image can be null, so a null src may reach the loader.
        photoLoader.loadImageUrl(item.image?.src, holder.binding.ivBrand)
        holder.binding.root.setOnClickListener {
            // The listener captures this item, so the tap uses the name bound here.
            onSocialMediaClick(item.name)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemSocialMediaBinding> {
        return ViewBindingHolder(ItemSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
