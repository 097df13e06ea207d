/*
 * Shows a section's items as a horizontally scrolling RecyclerView appended to a caller-supplied
 * LinearLayout. When an item is tapped, its link is passed to the activity's globalClickManager.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionRecyclerViewBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import com.bratelor.shopifymobileapp.ui.customSections.adapters.OfferBannerCollectionAdapter

class OfferBannerSliderSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {
    /**
     * shows offer Banner slider section
     * @param data AppSectionData-> the section data [item]
     */
    fun showOfferBanner(data: AppSectionData) {
        // A null or empty item list returns before inflating, so nothing is added to mainView for
        // this section.
        data.items?.run {
            if (isEmpty()) return
            val binding = SectionRecyclerViewBinding.inflate(inflater)
            mainView.addView(binding.root)
            val adapter = OfferBannerCollectionAdapter(this) {
                context.globalClickManager(it.link)
            }
            binding.rvCollection.adapter = adapter
            // HORIZONTAL with reverseLayout false lays the items out left to right in list order.
            binding.rvCollection.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
