/*
 * Shows sub-collections in a RecyclerView, with one of three item layouts chosen by `type` for the
 * whole adapter, not per item. onCreateViewHolder inflates the layout and onBindViewHolder casts
 * the holder back to the matching class, so both methods must branch on the same strings. Each row
 * shows a title and an image, and a tap passes its item to onClick.
 */
package com.bratelor.shopifymobileapp.ui.subCollection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategorySubCollection
import com.bratelor.shopifymobileapp.databinding.ItemListSubCollectionBinding
import com.bratelor.shopifymobileapp.databinding.ItemRoundSubCollectionBinding
import com.bratelor.shopifymobileapp.databinding.ItemSquareSubCollectionBinding

/**
 * "round" and "square" select those layouts, and any other value falls through to the list layout;
 * onClick does nothing by default.
 */
class SubCollectionsAdapter(
    private val mList: ArrayList<CategorySubCollection>,
    private val type: String,
    private val onClick: (sub: CategorySubCollection) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The title becomes an empty string when link is null, and loadImage receives null when
        // neither link.image nor img.src is set.
        val model = mList[position]
        if (type == "round") {
            // This cast holds only because onCreateViewHolder checked the same type string, so a
            // new type value must be added to both methods together.
            holder as RoundCollectionViewHolder
            holder.binding.tvSubCollection.text = model.link?.title.orEmpty()
            val url = model.link?.image ?: model.img?.src
            // drop the "_30X" size suffix from the image URL
            holder.binding.ivCollectionImage.loadImage(
                url?.replace("_30X", "")
            )
            // The click reads mList at the position captured when the row was bound, so changes to
            // the list must be reported to the adapter.
            holder.binding.root.setOnClickListener {
                onClick(mList[position])
            }
        } else if (type == "square") {
            holder as SquareCollectionViewHolder
            holder.binding.tvSubCollection.text = model.link?.title.orEmpty()
            val url = model.link?.image ?: model.img?.src
            // replace removes every occurrence, so "shirt_30X.jpg" becomes "shirt.jpg".
            holder.binding.ivCollectionImage.loadImage(
                url?.replace("_30X", "")
            )
            holder.binding.root.setOnClickListener {
                onClick(mList[position])
            }
        } else {
            holder as ListCollectionViewHolder
            holder.binding.tvSubCollection.text = model.link?.title.orEmpty()
            val url = model.link?.image ?: model.img?.src
            // The list layout names its image view ivImage rather than ivCollectionImage.
            holder.binding.ivImage.loadImage(
                url?.replace("_30X", "")
            )
            holder.binding.root.setOnClickListener {
                onClick(mList[position])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        return if (type == "round") {
            val binding = ItemRoundSubCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            RoundCollectionViewHolder(binding)
        } else if (type == "square") {
            val binding = ItemSquareSubCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SquareCollectionViewHolder(binding)
        } else {
            val binding = ItemListSubCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ListCollectionViewHolder(binding)
        }
    }

    class RoundCollectionViewHolder(
        val binding: ItemRoundSubCollectionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class SquareCollectionViewHolder(
        val binding: ItemSquareSubCollectionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ListCollectionViewHolder(
        val binding: ItemListSubCollectionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

}
