/*
 * Lists filter types as rows and marks the row at pos with a white background and the heading font
 * size, while every other row gets grey and the sub-heading size. A tap does not move the mark by
 * itself. It reaches onItemSelected through onRowClicked, and the caller must then call updateRow
 * to highlight the new row.
 */
package com.bratelor.shopifymobileapp.ui.filter.shopify

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSize
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ItemFilterTypeBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.RecentViewsFilterClickListener
import com.bratelor.shopifymobileapp.ui.filter.FilterName

class ShopifyFilterTypesAdapter(private var mList: ArrayList<FilterName>, private val onItemSelected: (position: Int) -> Unit = { }) :
    RecyclerView.Adapter<ViewBindingHolder<ItemFilterTypeBinding>>() {

    // Index of the highlighted row. It starts at 0, so the first row stays marked until updateRow
    // runs.
    private var pos = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemFilterTypeBinding>, i: Int) {
        holder.binding.tvType.text = mList[i].name
        holder.binding.tvTotal.beGone()

        if (i == pos) {
            holder.binding.mainLayout.bgColor("#FFFFFF")
            holder.binding.tvType.setTextFontSize(holder.binding.root.context, BaseApplication.appHeadingFont)
        } else {
            holder.binding.mainLayout.bgColor("#EEEEEE")
            holder.binding.tvType.setTextFontSize(holder.binding.root.context, BaseApplication.appSubHeadingFont)
        }

        // The listener is given this adapter, the index bound here and the action code 1.
        holder.binding.root.setOnClickListener(RecentViewsFilterClickListener(this, i, 1))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemFilterTypeBinding> {
        val itemBinding = ItemFilterTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    companion object {
        /** A row tapped (relay RecentViewsFilterClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onRowClicked(adapter: ShopifyFilterTypesAdapter, position: Int, view: View) {
            adapter.onItemSelected(position)
        }
    }

    // Every row is rebound because both the old and the new highlighted rows must be redrawn. For
    // example, moving from 0 to 3 turns row 0 grey and row 3 white.
    fun updateRow(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }
}
