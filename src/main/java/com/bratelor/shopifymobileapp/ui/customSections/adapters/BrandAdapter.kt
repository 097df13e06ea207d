/*
 * Shows brand images as either a slider or a grid, chosen once by the type string, and reports
 * taps through onBrandClick. onCreateViewHolder picks the binding and holder from type.
 * onBindViewHolder dispatches to the matching holder's bind, which paints the image background
 * with bgColor, loads the image source and sets the click handler.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.ItemBrandBinding
import com.bratelor.shopifymobileapp.databinding.ItemBrandGridBinding

class BrandAdapter(
    private val mList: ArrayList<AppSectionDataItem>,
    private val bgColor: String,
    private val type: String,
    private val onBrandClick: ((AppSectionDataItem) -> Unit)
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are marked non-recyclable, so each bound row keeps its own view rather than
        // being reused for another position.
        holder.setIsRecyclable(false)
        if (holder is BrandGridHolder){
            holder.bind(position)
        } else if (holder is BrandSlideHolder){
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the exact string slider selects the slide layout; any other value gives the grid
        // layout, and viewType is not consulted.
        return if (type == "slider"){
            val binding = ItemBrandBinding.inflate(inflater, parent, false)
            BrandSlideHolder(binding)
        } else {
            val binding = ItemBrandGridBinding.inflate(inflater, parent, false)
            BrandGridHolder(binding)
        }
    }

    inner class BrandGridHolder(
        private val binding: ItemBrandGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.imageLayout.bgColor(bgColor)
            binding.ivBrand.loadImage(mList[position].image?.src)

            // On Item Click
            binding.root.setOnClickListener {
                // The item is looked up in mList at click time, using the position captured during
                // bind.
                onBrandClick(mList[position])
            }
        }
    }

    inner class BrandSlideHolder(
        private val binding: ItemBrandBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.imageLayout.bgColor(bgColor)
            binding.ivBrand.loadImage(mList[position].image?.src)

            // On Item Click
            binding.root.setOnClickListener {
                onBrandClick(mList[position])
            }
        }
    }
}
