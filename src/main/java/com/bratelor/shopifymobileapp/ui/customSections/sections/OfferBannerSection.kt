/*
 * Appends one tappable banner image, built from a single section entry, to a caller-supplied
 * LinearLayout. The image loads only when the section carries one, but the click handler is always
 * attached and hands the section link to the activity's globalClickManager.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionBannerBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager

class OfferBannerSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {
    /**
     * shows offer Banner section
     * @param data AppSectionData-> the section data [item]
     */
    fun showOfferBanner(data: AppSectionData) {
        val binding = SectionBannerBinding.inflate(inflater)
        mainView.addView(binding.root)
        // With no img, the view keeps whatever its layout provides.
        data.img?.let { binding.imageViewBanner.loadImage(it.src) }
        binding.imageViewBanner.setOnClickListener {
            context.globalClickManager(data.link)
        }
    }
}
