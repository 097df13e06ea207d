/*
 * Shows one row per Boost filter option and keeps the chosen row's index in pos. Each bind paints
 * that row white with the heading font and the other rows grey with the sub-heading font. A tap
 * reaches the companion's onCategoryClicked, which moves pos and passes the index to
 * onItemSelected.
 */
package com.bratelor.shopifymobileapp.ui.filter.boost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSize
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterOption
import com.bratelor.shopifymobileapp.databinding.AdapterBoostFilterBinding

/**
 * The Boost filter options of the filter sheet (left column). The chosen row is highlighted; its
 * check box shows whether any of its values is chosen.
 */
class BoostFilterCategoriesAdapter(
    private val options: ArrayList<BoostFilterOption>,
    private val onItemSelected: (Int) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<AdapterBoostFilterBinding>>() {

    // Index of the chosen row. It starts at 0, so the first option counts as chosen until a tap.
    // Only onBindViewHolder reads it, so a row's look follows pos only when that row is bound
    // again.
    private var pos = 0

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterBoostFilterBinding>, position: Int) {
        val option = options[position]
        holder.binding.txtTitle.text = option.label
        // The check box only mirrors state, so tapping it does not toggle it on its own.
        holder.binding.cbSelect.isClickable = false
        // A null values list counts as nothing chosen and leaves the box unchecked.
        holder.binding.cbSelect.isChecked = option.values?.any { it.selected } == true
        if (position == pos) {
            holder.binding.mainLayout.bgColor("#FFFFFF")
            holder.binding.txtTitle.setTextFontSize(holder.binding.root.context, BaseApplication.appHeadingFont)
        } else {
            holder.binding.mainLayout.bgColor("#EEEEEE")
            holder.binding.txtTitle.setTextFontSize(holder.binding.root.context, BaseApplication.appSubHeadingFont)
        }
        // The listener is built at bind time with this position, so a tap reports the index the
        // row had when it was last bound.
        holder.binding.root.setOnClickListener(BoostAdapterClickRelay(this, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<AdapterBoostFilterBinding> =
        ViewBindingHolder(AdapterBoostFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = options.size

    companion object {
        /** A row tapped (relay BoostAdapterClickRelay, kind 0): highlights it and reports it. */
        @JvmStatic
        fun onCategoryClicked(adapter: BoostFilterCategoriesAdapter, position: Int, view: View) {
            adapter.pos = position
            adapter.onItemSelected(position)
        }
    }
}
