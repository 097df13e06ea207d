package com.bratelor.shopifymobileapp.ui.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterOption
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchFacet
import com.bratelor.shopifymobileapp.data.models.search.searchanise.Facet
import com.bratelor.shopifymobileapp.databinding.DialogFilterBinding
import com.bratelor.shopifymobileapp.ui.filter.boost.BoostFilterCategoriesAdapter
import com.bratelor.shopifymobileapp.ui.filter.boost.BoostFilterValueAdapter
import com.bratelor.shopifymobileapp.ui.filter.cloudSearch.CloudSearchFilterCategoriesAdapter
import com.bratelor.shopifymobileapp.ui.filter.searchanise.SearchaniseFilterOptionsAdapter
import com.bratelor.shopifymobileapp.ui.filter.searchanise.SearchaniseFilterValueAdapter
import com.bratelor.shopifymobileapp.ui.filter.shopify.ShopifyFilterOptionsAdapter
import com.bratelor.shopifymobileapp.ui.filter.shopify.ShopifyFilterTypesAdapter

/**
 * The filter sheet (dialog_filter): the filters on the left, the values of the chosen filter on
 * the right, Apply and Clear below. The values are changed in place in the lists the caller
 * gives; Apply and Clear close the sheet and call the caller, which then asks for the products
 * again. Built and shown with [Builder], one setup per provider (Shopify, Boost, Searchanise,
 * Cloud Search).
 */
class FilterBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: DialogFilterBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    private var title: String? = null
    private var categoriesAdapter: RecyclerView.Adapter<*>? = null
    private var valuesAdapter: (Int) -> RecyclerView.Adapter<*>? = { null }
    private var onApply: () -> Unit = {}
    private var onClear: () -> Unit = {}
    private var selectedCategory = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSheetTitle.text = title ?: "Filter"
        binding.rvCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategories.adapter = categoriesAdapter
        binding.rvValues.layoutManager = LinearLayoutManager(requireContext())
        showValues(selectedCategory)
        binding.buttonApply.setOnClickListener(FilterOrProductClickRelay(this, 0))
        binding.buttonClear.setOnClickListener(FilterHeaderOrProductClickRelay(this, 0))
        binding.ivClose.setOnClickListener(FilterOrProductClickRelay2(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Shows the values of the filter at [position] on the right. */
    fun showValues(position: Int) {
        selectedCategory = position
        _binding?.rvValues?.adapter = valuesAdapter(position)
    }

    class Builder(context: Context) {
        /** Null when context is not a FragmentActivity; show() then shows nothing. */
        private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
        private val dialog = FilterBottomSheetDialog()

        fun title(title: String?) = apply { dialog.title = title }

        fun onApply(listener: () -> Unit) = apply { dialog.onApply = listener }

        fun onClear(listener: () -> Unit) = apply { dialog.onClear = listener }

        /** Storefront filters: a value is chosen by its check box. */
        fun shopifyFilters(filters: ArrayList<FilterName>) = apply {
            lateinit var types: ShopifyFilterTypesAdapter
            types = ShopifyFilterTypesAdapter(filters) { position ->
                types.updateRow(position)
                dialog.showValues(position)
            }
            dialog.categoriesAdapter = types
            dialog.valuesAdapter = { position ->
                filters.getOrNull(position)?.let { filter ->
                    ShopifyFilterOptionsAdapter(filter.values,
                        { filter.values[it].isChecked = true },
                        { filter.values[it].isChecked = false })
                }
            }
        }

        /** Boost filter options: a value is chosen by tapping it. */
        fun boostFilters(options: ArrayList<BoostFilterOption>) = apply {
            lateinit var categories: BoostFilterCategoriesAdapter
            categories = BoostFilterCategoriesAdapter(options) { position ->
                categories.notifyDataSetChanged()
                dialog.showValues(position)
            }
            dialog.categoriesAdapter = categories
            dialog.valuesAdapter = { position ->
                options.getOrNull(position)?.let { option ->
                    BoostFilterValueAdapter(option.values ?: arrayListOf()) { categories.notifyDataSetChanged() }
                }
            }
        }

        /** Searchanise facets: "select" values are tapped, a "slider" facet takes a range. */
        fun searchaniseFacets(facets: ArrayList<Facet>) = apply {
            dialog.categoriesAdapter = SearchaniseFilterOptionsAdapter(facets) { position -> dialog.showValues(position) }
            dialog.valuesAdapter = { position ->
                facets.getOrNull(position)?.let { facet ->
                    val buckets = facet.buckets ?: arrayListOf()
                    lateinit var values: SearchaniseFilterValueAdapter
                    values = SearchaniseFilterValueAdapter(buckets, facet.type ?: "select",
                        { index ->
                            buckets[index].selected = !buckets[index].selected
                            values.notifyItemChanged(index)
                        },
                        { min, max, index ->
                            buckets[index].minValue = min
                            buckets[index].maxValue = max
                            buckets[index].selected = true
                        })
                    values
                }
            }
        }

        /** Cloud Search facets: a value is chosen by its check box. */
        fun cloudSearchFacets(facets: ArrayList<CloudSearchFacet>) = apply {
            lateinit var categories: CloudSearchFilterCategoriesAdapter
            categories = CloudSearchFilterCategoriesAdapter(facets) { position ->
                categories.notifyDataSetChanged()
                dialog.showValues(position)
            }
            dialog.categoriesAdapter = categories
            dialog.valuesAdapter = { position ->
                facets.getOrNull(position)?.values?.let { facetValues ->
                    val rows = facetValues.mapTo(ArrayList()) {
                        FilterValues("${it.value} (${it.count ?: 0})", it.selected, it.value)
                    }
                    ShopifyFilterOptionsAdapter(rows,
                        { facetValues[it].selected = true; categories.notifyDataSetChanged() },
                        { facetValues[it].selected = false; categories.notifyDataSetChanged() })
                }
            }
        }

        fun build() = dialog

        /** Shows the sheet and returns it; without a FragmentManager, null. */
        fun show(): FilterBottomSheetDialog? = manager?.let { fragmentManager ->
            dialog.also { it.show(fragmentManager, FilterBottomSheetDialog::class.java.simpleName) }
        }
    }

    companion object {
        /** Apply (relay FilterOrProductClickRelay, kind 0). */
        @JvmStatic
        fun onApplyClicked(dialog: FilterBottomSheetDialog, view: View) {
            dialog.dismiss()
            dialog.onApply()
        }

        /** Clear (relay FilterHeaderOrProductClickRelay, kind 0). */
        @JvmStatic
        fun onClearClicked(dialog: FilterBottomSheetDialog, view: View) {
            dialog.dismiss()
            dialog.onClear()
        }

        /** Close (relay FilterOrProductClickRelay2, kind 0). */
        @JvmStatic
        fun onCloseClicked(dialog: FilterBottomSheetDialog, view: View) {
            dialog.dismiss()
        }
    }
}
