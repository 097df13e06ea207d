/*
 * Lists the line items of a fulfillment, each row showing the product image, title and quantity. A
 * view type is worked out from the row's place in the list, but every row uses the same layout and
 * holder.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.databinding.AdapterOrderImageBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.FulfillmentLineItemsModel

class AdapterOrderImage(
    private val data: ArrayList<FulfillmentLineItemsModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OrderStatusViewHolder {
        val binding = AdapterOrderImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OrderStatusViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    // Timeline line type: 3 single item, 1 first, 2 last, 0 in between
    override fun getItemViewType(position: Int): Int {
        val itemCount = itemCount
        return when {
            // A single item gets 3. For three items, the rows get 1, 0 and 2.
            itemCount == 1 -> 3
            position == 0 -> 1
            position == itemCount - 1 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes no other holder type.
        val binding = (holder as OrderStatusViewHolder).binding
        val item = data[position]
        binding.run {
            // The scale type is set before the image loads, so each image is cropped to fill the
            // rounded view.
            roundedView.scaleType = ImageView.ScaleType.CENTER_CROP
            roundedView.loadImage(item.image)
            txtName.text = item.title
            txtQty.text = item.quantity
        }
    }

    class OrderStatusViewHolder(val binding: AdapterOrderImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
