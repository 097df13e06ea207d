package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemReviewImageBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewsMedia

/**
 * The pictures and videos of one review as thumbnails, at most [MAX_SHOWN]; the last one shown
 * carries "+N" for the rest. A tap hands the media's position (and the media) to onMediaClick.
 */
class ReviewImagesAdapter(
    private val context: Context,
    private val media: ArrayList<HulkReviewsMedia>,
    private val onMediaClick: (Int, HulkReviewsMedia) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemReviewImageBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemReviewImageBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemReviewImageBinding>, position: Int) {
        val item = media[position]
        // A video shows the placeholder; it plays in the full-screen viewer.
        holder.binding.ivTrustBadge.loadImage(if (item.type == "image") item.src else null)
        val hidden = media.size - MAX_SHOWN
        if (position == MAX_SHOWN - 1 && hidden > 0) {
            holder.binding.ivMoreImage.beVisible()
            holder.binding.ivMoreImage.text = "+$hidden"
        } else {
            holder.binding.ivMoreImage.beGone()
        }
        holder.binding.root.setOnClickListener { onMediaClick(position, item) }
    }

    override fun getItemCount() = minOf(media.size, MAX_SHOWN)

    companion object {
        const val MAX_SHOWN = 4
    }
}
