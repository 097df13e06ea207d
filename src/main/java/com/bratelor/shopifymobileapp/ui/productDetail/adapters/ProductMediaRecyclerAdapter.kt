package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyImageEdge
import com.bratelor.shopifymobileapp.databinding.AdapterImageViewBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductMediaClickListener

/**
 * The product's pictures as full-width pages of the slider (the RecyclerView form, one page per
 * swipe). "fill" crops a picture to the page; a tap switches that page between filled and whole.
 */
class ProductMediaRecyclerAdapter(
    private val images: ArrayList<ShopifyImageEdge>,
    private val imageViewType: String?,
) : RecyclerView.Adapter<ViewBindingHolder<AdapterImageViewBinding>>() {

    /** Positions shown the other way than imageViewType says. */
    private val toggled = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<AdapterImageViewBinding> {
        val binding = AdapterImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterImageViewBinding>, position: Int) {
        val fill = (imageViewType == "fill") != (position in toggled)
        holder.binding.ivImage.scaleType = if (fill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        holder.binding.ivImage.loadImage(images[position].node?.originalSrc)
        holder.binding.ivImage.setOnClickListener(ProductMediaClickListener(this, position, 1))
    }

    override fun getItemCount() = images.size

    companion object {
        /** A tap on a page (relay ProductMediaClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onMediaClick(adapter: ProductMediaRecyclerAdapter, position: Int, view: View) {
            if (!adapter.toggled.remove(position)) adapter.toggled.add(position)
            adapter.notifyItemChanged(position)
        }
    }
}
