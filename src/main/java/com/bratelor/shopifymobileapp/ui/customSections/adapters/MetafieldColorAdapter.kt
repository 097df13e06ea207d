/*
 * Shows each color string in the list as a round swatch. On bind, the string is parsed into a
 * color, a 40 by 40 dp image is built from it, and the image goes to the injected PhotoLoader's
 * loadBitmapWithCircleCrop with the row's imageColor view.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.dp
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.commons.utils.createImage
import com.bratelor.shopifymobileapp.databinding.ItemMetafieldColorBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MetafieldColorAdapter(private var colors: ArrayList<String>) :
    RecyclerView.Adapter<ViewBindingHolder<ItemMetafieldColorBinding>>(), KoinComponent {

    /**
     * Koin resolves this on first use, through the KoinComponent interface this class implements.
     */
    private val photoLoader: PhotoLoader by inject()

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemMetafieldColorBinding>, position: Int
    ) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // "FF0000" without its leading #, so every entry must be a form it accepts, such as
        // "#FF0000".
        val colorCode = colors[position]
        // The lazy block runs on its first read, in the loader call below, so each bind builds one
        // image.
        val image by lazy {
            createImage(40.dp, 40.dp, Color.parseColor(colorCode))
        }
        photoLoader.loadBitmapWithCircleCrop(image, holder.binding.imageColor)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<ItemMetafieldColorBinding> = ViewBindingHolder(
        ItemMetafieldColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = colors.size
}
