/*
 * Shows one row per Cloud Search facet and keeps the chosen row's index in pos. Each bind paints
 * that row white with the heading font and the other rows grey with the sub-heading font. A tap
 * reaches the companion's onFacetClicked, which moves pos and passes the index to onItemSelected.
 */
package com.bratelor.shopifymobileapp.ui.filter.cloudSearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSize
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchFacet
import com.bratelor.shopifymobileapp.databinding.AdapterFilterBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.InstagramGridClickListener

/**
 * The Cloud Search facets of the filter sheet (left column). The chosen row is highlighted; its
 * check box shows whether any of its values is chosen.
 */
class CloudSearchFilterCategoriesAdapter(
    private val facets: ArrayList<CloudSearchFacet>,
    private val onItemSelected: (Int) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<AdapterFilterBinding>>() {

    // Index of the chosen row. It starts at 0, so the first facet counts as chosen until a tap.
    // Only onBindViewHolder reads it, so a row's look follows pos only when that row is bound
    // again.
    private var pos = 0

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterFilterBinding>, position: Int) {
        val facet = facets[position]
        // A facet without a title shows its name instead; if both are null the row is blank.
        holder.binding.txtTitle.text = facet.title ?: facet.name
        holder.binding.cbSelect.isClickable = false
        // A null values list counts as nothing chosen and leaves the box unchecked.
        holder.binding.cbSelect.isChecked = facet.values?.any { it.selected } == true
        if (position == pos) {
            holder.binding.mainLayout.bgColor("#FFFFFF")
            holder.binding.txtTitle.setTextFontSize(holder.binding.root.context, BaseApplication.appHeadingFont)
        } else {
            holder.binding.mainLayout.bgColor("#EEEEEE")
            holder.binding.txtTitle.setTextFontSize(holder.binding.root.context, BaseApplication.appSubHeadingFont)
        }
        // The listener is built at bind time with this position, so a tap reports the index the
        // row had when it was last bound.
        holder.binding.root.setOnClickListener(InstagramGridClickListener(this, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<AdapterFilterBinding> =
        ViewBindingHolder(AdapterFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = facets.size

    companion object {
        /** A row tapped (relay InstagramGridClickListener, action 1): highlights it and reports it. */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onFacetClicked(adapter: CloudSearchFilterCategoriesAdapter, position: Int, view: View) {
            adapter.pos = position
            adapter.onItemSelected(position)
        }
    }
}
