package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionBestSellerCarouselBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.FeaturedCollectionCarouselAdapter

/**
 * A featured collection as a paged carousel of product cards whose neighbours peek in at the
 * sides, with a "view all" link to the collection's product list.
 */
class FeaturedCollectionCarouselSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val onQuickAdd: (String?) -> Unit,
) {

    fun showFeaturedCollection(data: AppSectionData?) {
        val binding = SectionBestSellerCarouselBinding.inflate(inflater)
        mainView.addView(binding.root)
        showSectionHeader(data, binding.tvCollection, binding.tvCollectionType, binding.buttonViewAll)
        binding.buttonViewAll.setOnClickListener { openCollection(context, data) }

        binding.pager.adapter = FeaturedCollectionCarouselAdapter(
            BaseApplication.collectionSettings,
            data ?: AppSectionData(),
            onItemClick = { openProduct(context, it.id) },
            onQuickAdd = { onQuickAdd(it.id) },
        )
        // Keeps the pages next to the current one built, so they show at the sides.
        binding.pager.offscreenPageLimit = 1
    }
}
