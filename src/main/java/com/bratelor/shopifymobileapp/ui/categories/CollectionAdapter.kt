/*
 * Shows category collections in a RecyclerView, with one of three row layouts picked by the type
 * string given at construction. onCreateViewHolder builds the holder for that layout, and
 * onBindViewHolder hands each position to that holder's bind. Each bind reads the shared mList,
 * loads the image and title, and wires a click. Every path ends by passing the tapped
 * CategoryCollection to the onCollectionClick callback, which does nothing by default.
 */
package com.bratelor.shopifymobileapp.ui.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategoryCollection
import com.bratelor.shopifymobileapp.databinding.ItemListCollectionBinding
import com.bratelor.shopifymobileapp.databinding.ItemRectangleCollectionBinding
import com.bratelor.shopifymobileapp.databinding.ItemRoundCollectionBinding

class CollectionAdapter(
    private val type: String,
    private var mList: ArrayList<CategoryCollection>,
    private val onCollectionClick: (collection: CategoryCollection) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The layout depends only on type and never on viewType, so all rows of one adapter look
        // the same; "list" and "rectangle" must match exactly, and any other string, such as
        // "grid", falls back to the round layout.
        return when (type) {
            "list" -> ListCollectionHolder(this, ItemListCollectionBinding.inflate(inflater, parent, false))
            "rectangle" -> RectangleCollectionHolder(
                this,
                ItemRectangleCollectionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> RoundCollectionHolder(ItemRoundCollectionBinding.inflate(inflater, parent, false))
        }
    }


    override fun getItemCount() = mList.size

    // Dispatches by holder class; the else branch binds nothing, and onCreateViewHolder creates no
    // other holder kind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is RoundCollectionHolder -> holder.bind(position)
        is ListCollectionHolder -> holder.bind(position)
        is RectangleCollectionHolder -> holder.bind(position)
        else -> Unit
    }

    // Inner, so it reads mList and onCollectionClick of the enclosing adapter directly, unlike the
    // two nested holders, which are given the adapter.
    inner class RoundCollectionHolder(private var binding: ItemRoundCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val collection = mList[position]
            binding.ivCollectionImage.loadImage(collection.img?.src)

            // A null title leaves the text view as it is instead of clearing it.
            collection.title?.let { binding.tvCollectionName.text = it }
            binding.root.setOnClickListener { onCollectionClick.invoke(collection) }
        }
    }

    // Nested (not inner) so that it can hold the relay's static; the adapter is passed in.
    class ListCollectionHolder(private val adapter: CollectionAdapter, private var binding: ItemListCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val collection = adapter.mList[position]
            // Only the list layout forces CENTER_CROP, and it is set again on each bind.
            binding.ivCollectionImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivCollectionImage.loadImage(collection.img?.src)
            collection.title?.let { binding.tvCollectionName.text = it }
            // The listener is given the adapter, this row's collection and 0;
            // invokeCollectionClick below takes the same adapter and collection and forwards the
            // collection to onCollectionClick.
            binding.root.setOnClickListener(CategoryCollectionClickListener(adapter, collection, 0))
        }

        companion object {
            /** A row tap (relay CategoryCollectionClickListener, mode 0). */
            @JvmStatic
            fun invokeCollectionClick(adapter: CollectionAdapter, collection: CategoryCollection, view: View) {
                adapter.onCollectionClick.invoke(collection)
            }
        }
    }

    // Nested (not inner) so that it can hold the relay's static; the adapter is passed in.
    class RectangleCollectionHolder(private val adapter: CollectionAdapter, private var binding: ItemRectangleCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val collection = adapter.mList[position]
            binding.ivCollectionImage.loadImage(collection.img?.src)
            collection.title?.let { binding.tvCollectionName.text = it }
            // Same wiring as the list row, but with the rectangle listener.
            binding.root.setOnClickListener(CategoryRectangleClickListener(adapter, collection, 0))
        }

        companion object {
            /** A row tap (relay CategoryRectangleClickListener, mode 0). */
            @JvmStatic
            fun invokeCollectionClick(adapter: CollectionAdapter, collection: CategoryCollection, view: View) {
                adapter.onCollectionClick.invoke(collection)
            }
        }
    }
}
