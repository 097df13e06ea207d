/*
 * Shows a facet's titles as rows with one row highlighted, white with the heading font, and all
 * other rows grey with the subheading font. The highlighted index is kept in pos and starts at 0,
 * so the first facet is highlighted before any tap. Each row's click is wired through
 * OfferBannerClickListener with action 1. The row handler stores the tapped index, redraws the
 * list and then reports the index to onFilterSelect.
 */
package com.bratelor.shopifymobileapp.ui.filter.searchanise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSize
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.search.searchanise.Facet
import com.bratelor.shopifymobileapp.databinding.AdapterBoostFilterBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.OfferBannerClickListener

import java.util.ArrayList

class SearchaniseFilterOptionsAdapter(
    private var filter:ArrayList<Facet>,
    private val onFilterSelect:(Int) -> Unit = {}

) : RecyclerView.Adapter<ViewBindingHolder<AdapterBoostFilterBinding>>() {

    // Index of the highlighted row. It is not checked against the list size, so if it points past
    // the end, no row is highlighted.
    private var pos = 0

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterBoostFilterBinding>, position: Int) {
        with(filter[position]){
            holder.binding.txtTitle.text = title
            // Only the row whose position equals pos gets the highlight. For example, with pos = 2
            // the third facet is white and the rest are #EEEEEE.
            if (position == pos) {
                holder.binding.mainLayout.bgColor("#FFFFFF")
                holder.binding.txtTitle.setTextFontSize(holder.binding.root.context, BaseApplication.appHeadingFont)
            } else {
                holder.binding.mainLayout.bgColor("#EEEEEE")
                holder.binding.txtTitle.setTextFontSize(holder.binding.root.context, BaseApplication.appSubHeadingFont)
            }
            holder.binding.root.setOnClickListener(OfferBannerClickListener(this@SearchaniseFilterOptionsAdapter, position, 1))
        }
    }

    companion object {
        /** A row tapped (relay OfferBannerClickListener, action 1): stores and redraws the highlight. */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onRowClicked(adapter: SearchaniseFilterOptionsAdapter, position: Int, view: View) {
            // Stores the index before redrawing so that the rebind in onBindViewHolder sees the
            // new highlight.
            adapter.pos = position
            // The whole list is redrawn because the row that was highlighted before must go back
            // to grey. Notifying only the tapped row would leave two rows highlighted.
            adapter.notifyDataSetChanged()
            // The caller gets the row index, not the Facet, and only after the highlight has been
            // redrawn.
            adapter.onFilterSelect(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<AdapterBoostFilterBinding> {
        val binding = AdapterBoostFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return filter.size
    }

}
