/*
 * Inflates one wrapper that holds three layouts and hides all of them, then shows the one that
 * matches listPattern and sets its header and "view all". The products arrive later: the
 * database's LiveData is observed with the activity as lifecycle owner, and each emission rebuilds
 * the adapter of the same pattern over the fresh rows. A card tap opens the detail screen with the
 * stored id, and a quick-view tap hands that id to the caller's onQuickAdd.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.toArrayList
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionRecentlyViewedBinding
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.ui.customSections.adapters.RecentViewsCarouselAdapter
import com.bratelor.shopifymobileapp.ui.customSections.adapters.RecentViewsGridAdapter
import com.bratelor.shopifymobileapp.ui.customSections.adapters.RecentViewsSliderAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.recentViews.RecentViewsActivity
import kotlin.math.abs

/**
 * The products the user opened last, latest first, as a slider, a grid or a carousel
 * (listPattern). The list follows the stored rows; the section is hidden while there are none.
 */
class RecentlyViewedSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val onQuickAdd: (String?) -> Unit,
) {

    fun showRecentlyViewedProducts(data: AppSectionData, database: RecentlyViewedProductsContract) {
        val binding = SectionRecentlyViewedBinding.inflate(inflater)
        mainView.addView(binding.root)
        // All three layouts start hidden, so only the chosen pattern's layout shows.
        binding.sliderLayout.root.beGone()
        binding.gridLayout.root.beGone()
        binding.carouselLayout.root.beGone()
        // This number is handed to each adapter as the count of products to show; when itemsPerRow
        // is unset, the contract's MAX_PRODUCTS is used.
        val itemsToShow = data.itemsPerRow ?: RecentlyViewedProductsContract.MAX_PRODUCTS
        // Read once here, so every rebuild in the observer uses this same settings object.
        val settings = BaseApplication.collectionSettings

        // Any pattern other than "grid" or "gallery_carousel", null included, falls to the slider.
        when (data.listPattern) {
            "grid" -> with(binding.gridLayout) {
                root.beVisible()
                showSectionHeader(data, tvCollection, tvCollectionType, buttonViewMore)
                // this@RecentlyViewedSection is needed because inside with, this is the grid
                // binding and not the section.
                buttonViewMore.setOnClickListener(RecentlyViewedAndOtherProductsClickListener(0, this@RecentlyViewedSection, data))
                listFeaturedCollection.layoutManager = GridLayoutManager(context, 2)
            }
            "gallery_carousel" -> with(binding.carouselLayout) {
                root.beVisible()
                showSectionHeader(data, tvCollection, tvCollectionType, buttonViewAll)
                buttonViewAll.setOnClickListener(RecentlyViewedAndOtherProductsClickListener(0, this@RecentlyViewedSection, data))
                // One page stays built on each side, so the transformer has neighbours to shift
                // and scale.
                pager.offscreenPageLimit = 1
                // The margin is read as a pixel dimension and reaches transformPage as pageMargin.
                pager.setPageTransformer(RecentlyViewedPageTransformer(context.resources.getDimension(R.dimen.offer_banner_current_item_horizontal_margin)))
            }
            else -> with(binding.sliderLayout) {
                root.beVisible()
                showSectionHeader(data, tvCollection, tvCollectionType, buttonViewAll)
                buttonViewAll.setOnClickListener(RecentlyViewedAndOtherProductsClickListener(0, this@RecentlyViewedSection, data))
                listFeaturedCollection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        // Each change of the stored rows rebuilds the list.
        database.recentlyViewedProducts.observe(context, FunctionObserver { rows ->
            val list = (rows as List<*>?).orEmpty().filterIsInstance<RecentlyViewed>().toArrayList()
            // A null or empty emission hides the whole section, header included, until rows come
            // back.
            if (list.isEmpty()) {
                binding.root.beGone()
                return@FunctionObserver
            }
            // An earlier empty emission may have hidden the section, so a non-empty one shows it
            // again.
            binding.root.beVisible()
            // Each emission builds a new adapter over the fresh list rather than updating the old
            // one. The pattern matched here is the same as at setup, so the adapter lands on the
            // layout that was made visible.
            when (data.listPattern) {
                "grid" -> binding.gridLayout.listFeaturedCollection.adapter =
                    RecentViewsGridAdapter(list, settings, itemsToShow, ::openRecentProduct, ShowRecentlyViewedProducts7(this))
                "gallery_carousel" -> binding.carouselLayout.pager.adapter =
                    RecentViewsCarouselAdapter(list, settings, itemsToShow, ::openRecentProduct, ShowRecentlyViewedProducts12(this))
                else -> binding.sliderLayout.listFeaturedCollection.adapter =
                    RecentViewsSliderAdapter(list, settings, itemsToShow, ::openRecentProduct, ShowRecentlyViewedProducts2(this))
            }
        })
    }

    /** Opens the product; the stored id is already the Storefront id. */
    private fun openRecentProduct(item: RecentlyViewed) {
        // Unlike openProduct, this passes the id without encodeProductID.
        context.startActivity(Intent(context, ProductDetailActivity::class.java).putExtra("ProductKey", item.productId))
    }

    fun onQuickViewClicked(item: RecentlyViewed) {
        // The stored productId goes to the callback unchanged.
        onQuickAdd(item.productId)
    }

    companion object {
        /** "View all" opens the full list (relay RecentlyViewedAndOtherProductsClickListener, 0). */
        @JvmStatic
        fun onSectionClicked(section: RecentlyViewedSection, data: AppSectionData?, view: View) {
            // A null data sends a null "title" extra.
            section.context.startActivity(Intent(section.context, RecentViewsActivity::class.java).putExtra("title", data?.title))
        }

        /**
         * Carousel pages (relay RecentlyViewedPageTransformer): the neighbours are pulled in by the
         * margin and drawn slightly smaller than the centred page.
         */
        @JvmStatic
        fun transformPage(pageMargin: Float, position: Float, view: View) {
            // With pageMargin 40 px, the right neighbour at position 1 shifts by -40 px toward the
            // centre and the left one at -1 by +40 px. The centred page at 0 stays in place.
            view.translationX = -pageMargin * position
            // The scale is 1 at position 0, 0.9 at ±1 and 0.95 at ±0.5 midway through a swipe.
            // Only the height is scaled.
            view.scaleY = 1f - 0.1f * abs(position)
        }
    }
}
