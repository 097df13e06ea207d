package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.views.HorizontalMarginItemDecoration
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionSliderBannerBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import com.bratelor.shopifymobileapp.ui.customSections.adapters.OfferBannerCollectionCarouselAdapter

/**
 * Renders items as a ViewPager2 carousel where the previous and next pages peek in at the sides.
 */
class OfferBannerCarouselSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {
    /**
     * shows offer Banner Carousel section
     * @param data AppSectionData-> the section data [item]
     */
    fun showOfferBanner(data: AppSectionData) {
        data.items?.run {
            // Null or empty items add no view at all.
            if (isEmpty()) return
            val binding = SectionSliderBannerBinding.inflate(inflater)
            mainView.addView(binding.root)
            /**
             * add margin for next item and prev item in pager and pass it to page transformer
             */
            val offSet =
                context.resources.getDimension(R.dimen.offer_banner_next_item_visible) +
                        context.resources.getDimension(R.dimen.offer_banner_current_item_horizontal_margin)
            // Each page shifts against its position by offSet. For example, with offSet 40px the
            // next page (position 1) moves -40px and the previous page (-1) moves +40px, which
            // pulls both into view at the edges.
            binding.slideList.setPageTransformer(OfferBannerPageTransformer(offSet))

            /**
             * add margins between pager items
             */
            val itemDecoration =
                HorizontalMarginItemDecoration(
                    context,
                    R.dimen.offer_banner_current_item_horizontal_margin
                )
            // The decoration and the transformer use the same margin dimension, so spacing and
            // peek stay consistent.
            binding.slideList.addItemDecoration(itemDecoration)

            /**
             * set adapter
             */
            val adapter = OfferBannerCollectionCarouselAdapter(this) {
                // Each banner opens its own item's link.
                context.globalClickManager(it.link)
            }
            binding.slideList.adapter = adapter
            /**
             * this is used so that the next view pages in ViewPager2 will not be destroyed
             */
            binding.slideList.offscreenPageLimit = 1
            /**
             *  by setting some default current item, we can shift to other position and visible next and previous page
             */
            binding.slideList.setCurrentItem(1)
        }

    }

    companion object {
        /** Shifts a page against its position (relay OfferBannerPageTransformer). */
        @JvmStatic
        fun transformPage(offSet: Float, position: Float, page: View) {
            page.translationX = -offSet * position
            // Keeps pages at full height while they shift.
            page.scaleY = 1f
        }
    }
}
