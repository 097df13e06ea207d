/*
 * Inflates one section view and appends it to mainView, so sections appear in the order the caller
 * shows them. It then fills the shared header and binds a grid adapter over the section's
 * products: card taps open the product detail screen, quick-add taps pass the product id to the
 * caller's onQuickAdd, and "view more" reaches openCollection through the companion.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionFeaturedCollectionGridBinding
import com.bratelor.shopifymobileapp.ui.blogList.BlogListClickListener
import com.bratelor.shopifymobileapp.ui.customSections.adapters.FeaturedCollectionGridAdapter

/**
 * A featured collection as a two-column grid of product cards, with a "view more" button that
 * opens the collection's product list.
 */
class FeaturedCollectionGridSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val onQuickAdd: (String?) -> Unit,
) {

    fun showFeaturedCollection(data: AppSectionData?) {
        val binding = SectionFeaturedCollectionGridBinding.inflate(inflater)
        mainView.addView(binding.root)
        showSectionHeader(data, binding.tvCollection, binding.tvCollectionType, binding.buttonViewMore)
        // data is captured here; when it is null, or has no collection, openCollection returns
        // without opening anything.
        binding.buttonViewMore.setOnClickListener(BlogListClickListener(1, data, this))

        // A null data falls back to an empty AppSectionData, so the adapter is handed a non-null
        // section.
        binding.listFeaturedCollection.adapter = FeaturedCollectionGridAdapter(
            BaseApplication.collectionSettings,
            data ?: AppSectionData(),
            onItemClick = { openProduct(context, it.id) },
            onQuickAdd = { onQuickAdd(it.id) },
        )
        // Two columns: five products lay out as three rows, with the last row half filled.
        binding.listFeaturedCollection.layoutManager = GridLayoutManager(context, 2)
    }

    companion object {
        /** "View more" (relay BlogListClickListener, mode 1). */
        @JvmStatic
        fun onFeaturedCollectionClick(data: AppSectionData?, section: FeaturedCollectionGridSection, view: View) {
            // section.context is the activity passed to the constructor.
            openCollection(section.context, data)
        }
    }
}
