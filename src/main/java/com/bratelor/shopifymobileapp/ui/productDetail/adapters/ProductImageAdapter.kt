/*
 * Shows the product's pictures as 64dp square thumbnails and keeps one chosen position in
 * selected. A tap goes through the companion's onThumbnailClick, which first marks the thumbnail
 * and then calls onImageClick. selectItem is public, so a caller can also mark a position without
 * a tap, and every change redraws the whole strip.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.dp
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyImageEdge
import com.bratelor.shopifymobileapp.databinding.AdapterImageViewBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.RecentViewsCarouselClickListener

/**
 * The strip of thumbnails under the product slider; a tap hands the picture's position to
 * onImageClick, and the selected one is drawn opaque.
 */
class ProductImageAdapter(
    private val images: ArrayList<ShopifyImageEdge>,
    private val onImageClick: (Int) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<AdapterImageViewBinding>>() {

    /**
     * Starts at 0, so the first thumbnail is drawn selected before any tap.
     */
    private var selected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<AdapterImageViewBinding> {
        val binding = AdapterImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Replaces the inflated root's layout params, so every thumbnail is 64dp square with an
        // 8dp gap after it.
        binding.root.layoutParams = RecyclerView.LayoutParams(64.dp, 64.dp).apply { marginEnd = 8.dp }
        return ViewBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterImageViewBinding>, position: Int) {
        holder.binding.ivImage.loadImage(images[position].node?.originalSrc)
        // Unselected thumbnails are half transparent; alpha is set on every bind because holders
        // are recycled.
        holder.binding.ivImage.alpha = if (position == selected) 1f else 0.5f
        holder.binding.root.setOnClickListener(RecentViewsCarouselClickListener(this, position, 1))
    }

    override fun getItemCount() = images.size

    /** Marks the thumbnail of the picture the slider shows. */
    fun selectItem(position: Int) {
        selected = position
        // Redraws every row, since both the old and the new selected thumbnail must change alpha
        // and the old position is not kept.
        notifyDataSetChanged()
    }

    companion object {
        /** A thumbnail tap (relay RecentViewsCarouselClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$2")
        fun onThumbnailClick(adapter: ProductImageAdapter, position: Int, view: View) {
            // Selection is updated before the callback, so the strip already shows the tapped
            // thumbnail when onImageClick runs.
            adapter.selectItem(position)
            adapter.onImageClick(position)
        }
    }
}
