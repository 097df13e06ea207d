/*
 * Shows filter values as checkbox rows and reports taps to the caller by row index. Each bind
 * copies the name and checked flag from the list. A tap flips the on-screen checkbox and calls
 * either onItemChecked or onItemUnchecked, but this adapter never changes the list itself.
 */
package com.bratelor.shopifymobileapp.ui.filter.shopify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemFilterOptionsBinding
import com.bratelor.shopifymobileapp.ui.filter.FilterValues

class ShopifyFilterOptionsAdapter(
    private var mList: ArrayList<FilterValues>,
    private var onItemChecked: (position: Int) -> Unit,
    private var onItemUnchecked: (position: Int) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemFilterOptionsBinding>>() {

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemFilterOptionsBinding>, i: Int) {
        holder.binding.tvType.text = mList[i].name
        // This is set on every bind because a recycled row would otherwise keep the previous row's
        // checkbox state.
        holder.binding.cbSelect.isChecked = mList[i].isChecked

        // The callbacks must record the new state in mList, or the next rebind restores the old
        // flag.
        holder.binding.root.setOnClickListener {
            if (holder.binding.cbSelect.isChecked) {
                holder.binding.cbSelect.isChecked = false
                onItemUnchecked(i)
            } else {
                holder.binding.cbSelect.isChecked = true
                onItemChecked(i)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemFilterOptionsBinding> {
        val itemBinding = ItemFilterOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
