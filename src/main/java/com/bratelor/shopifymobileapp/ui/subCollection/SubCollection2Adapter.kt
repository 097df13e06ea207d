/*
 * Binds each CategorySubCollection in the list to a rectangle-with-title item. The title is the
 * link title or empty, and the image is the link image or else the sub-collection's own image.
 * Clicks on the whole item and on its title go through two relay listeners to the companion
 * handlers. Both handlers hand the same list entry to the onClick callback supplied by the owning
 * activity.
 */
package com.bratelor.shopifymobileapp.ui.subCollection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategorySubCollection
import com.bratelor.shopifymobileapp.databinding.ItemRectangleWithTitleCollectionBinding
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartAdapterAltClickListener
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartAdapterClickListener

/**
 * One titled tile per sub-collection; a tap on the tile or its title reports that sub-collection.
 */
class SubCollection2Adapter(
    private val mList: ArrayList<CategorySubCollection>,
    private val onClick: (CategorySubCollection) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemRectangleWithTitleCollectionBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemRectangleWithTitleCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemRectangleWithTitleCollectionBinding>, position: Int) {
        val sub = mList[position]
        holder.binding.textViewCollectionName.text = sub.link?.title.orEmpty()
        holder.binding.imageViewCollectionImage.loadImage(sub.link?.image ?: sub.img?.src)
        // The position is captured when the row is bound; this adapter never changes mList, so the
        // index still names that row's entry when the click arrives.
        holder.binding.root.setOnClickListener(CartAdapterClickListener(this, position, 1))
        holder.binding.textViewCollectionName.setOnClickListener(CartAdapterAltClickListener(this, position, 1))
    }

    override fun getItemCount() = mList.size

    companion object {
        /** A tile tap (relay CartAdapterClickListener, mode 1). */
        @JvmStatic
        fun onSubCollectionItemClick(adapter: SubCollection2Adapter, position: Int, view: View) {
            // The entry is looked up by position at click time and passed unchanged to the
            // activity's callback.
            adapter.onClick(adapter.mList[position])
        }

        /** A tap on the tile's title (relay CartAdapterAltClickListener, mode 1). */
        @JvmStatic
        fun onSubCollectionIncrementClick(adapter: SubCollection2Adapter, position: Int, view: View) {
            // Gives the same result as a tile tap: a click on the title is not told apart from a
            // click on the rest of the tile.
            adapter.onClick(adapter.mList[position])
        }
    }
}
