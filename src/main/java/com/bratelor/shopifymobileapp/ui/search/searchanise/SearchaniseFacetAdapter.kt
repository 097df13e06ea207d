package com.bratelor.shopifymobileapp.ui.search.searchanise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.search.searchanise.Facet
import com.bratelor.shopifymobileapp.databinding.AdapterFilterBinding
import com.bratelor.shopifymobileapp.ui.productList.adapters.ProductListAdapterClickListener

/**
 * The facets of a Searchanise search in a row under the search box (rv_facets); a facet's check
 * box shows whether it narrows the results. Tapping one reports its position.
 */
class SearchaniseFacetAdapter(
    private val facets: ArrayList<Facet>,
    private val onFacetSelected: (Int) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<AdapterFilterBinding>>() {

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterFilterBinding>, position: Int) {
        val facet = facets[position]
        holder.binding.txtTitle.text = facet.title
        holder.binding.cbSelect.isClickable = false
        holder.binding.cbSelect.isChecked = facet.buckets?.any { it.selected } == true
        holder.binding.root.setOnClickListener(ProductListAdapterClickListener(this, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<AdapterFilterBinding> {
        val binding = AdapterFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A chip of the row is as wide as its title.
        binding.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return ViewBindingHolder(binding)
    }

    override fun getItemCount() = facets.size

    companion object {
        /** A facet tapped (relay ProductListAdapterClickListener, case 1). */
        @JvmStatic
        fun onFacetClick(adapter: SearchaniseFacetAdapter, position: Int, view: View) {
            adapter.onFacetSelected(position)
        }
    }
}
