/*
 * Shows picked gallery media as thumbnails, each with a remove icon. setData replaces the whole
 * list and redraws every row. A tap on a row's remove icon goes through ReviewMediaClickListener
 * and onRemoveMediaClick, and reaches the constructor's onRemoveClick callback with that row's
 * position.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.views.mediaPicker.models.GalleryData
import com.bratelor.shopifymobileapp.databinding.AdapterReviewMediaViewBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ReviewMediaClickListener

class ReviewMediaViewAdapter(
    private val onRemoveClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData copies entries in, so later changes to the caller's list do
     * not show here.
     */
    private val media = arrayListOf<GalleryData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReviewMediaViewHolder {
        val binding = AdapterReviewMediaViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReviewMediaViewHolder(binding)
    }

    override fun getItemCount() = media.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder creates only ReviewMediaViewHolder.
        val reviewHolder = holder as ReviewMediaViewHolder
        reviewHolder.binding.ivImage.loadImage(media[position].photoUri)
        reviewHolder.binding.ivRemove.setOnClickListener(ReviewMediaClickListener(this, position, 1))
    }

    /**
     * Clear then addAll, so passing an empty list empties the grid.
     */
    fun setData(data: ArrayList<GalleryData>) {
        media.clear()
        media.addAll(data)
        notifyDataSetChanged()
    }

    companion object {
        /** The remove icon of a thumbnail (relay ReviewMediaClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$2")
        fun onRemoveMediaClick(adapter: ReviewMediaViewAdapter, position: Int, view: View) = adapter.onRemoveClick.invoke(position)
    }

    /**
     * The holder keeps the binding so onBindViewHolder reaches its views directly.
     */
    class ReviewMediaViewHolder(
        val binding: AdapterReviewMediaViewBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
