/*
 * Shows recently viewed products as product cards in a RecyclerView, styled by one AppSectionData
 * shared by every row. onCreateViewHolder inflates a card binding, and onBindViewHolder resets the
 * optional views before filling the title, image, vendor and prices for the product at that
 * position. The card's visible parts depend on both the settings and the product's own fields. A
 * tap on the card goes to onItemClicked, and the companion helpers pass an adapter and item on to
 * onQuickView.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.extensions.setQuickView
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.ui.categories.CategoryCollectionClickListener
import com.bratelor.shopifymobileapp.ui.categories.CategoryRectangleClickListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * onQuickView defaults to a no-op, so callers that pass only onItemClicked get quick-view taps
 * that do nothing.
 */
class RecentViewsProductsAdapter(
    private var productsList: ArrayList<RecentlyViewed>,
    private var collectionSettings: AppSectionData,
    private var onItemClicked: (RecentlyViewed) -> Unit,
    private var onQuickView: (RecentlyViewed) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {
    // Both helpers are resolved through Koin on first use, not when the adapter is constructed.
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        holder.binding.apply {

            // Holders are recycled, so each optional view is hidden first and only re-shown when
            // the current item qualifies; otherwise a previous item's state would remain.
            tvQuickAdd.beGone()
            circleView.beGone()
            setQuickView(this, collectionSettings)

            val productItem = productsList[position]
            tvProductTitle.text = productItem.title

            // crop the images when set to fill, then show either the square or the portrait image
            if (collectionSettings.imageViewType == "fill") {
                // There is no else branch that resets scaleType. This stays consistent because
                // collectionSettings is the same for every row.
                ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // Any productImageType other than "square", including null, falls through to the
            // portrait image.
            if (collectionSettings.productImageType == "square") {
                ivSquareProductImage.beVisible()
                ivPortraitProductImage.beGone()
                photoLoader.loadImageUrl(productItem.image, ivSquareProductImage)
            } else {
                ivSquareProductImage.beGone()
                ivPortraitProductImage.beVisible()
                photoLoader.loadImageUrl(productItem.image, ivPortraitProductImage)
            }

            // check vendor
            tvProductVendor.beGone()
            // The vendor appears only when the setting is on and the vendor is non-blank; a null
            // or "  " vendor leaves it hidden.
            if (collectionSettings.showVendor) {
                if (!productItem.vendor.isNullOrBlank()) {
                    tvProductVendor.beVisible()
                    tvProductVendor.text = productItem.vendor
                }
            }

            tvCurrentPrice.text = currencyUtils.getFormattedPrice(productItem.currentPrice)
            tvOldPrice.beGone()
            labelOnSale.beGone()

            // check old price
            if (productItem.oldPrice.isValidComparePrice(productItem.currentPrice?.toFloat())) {
                if (collectionSettings.showComparePrice) {
                    tvOldPrice.beVisible()
                    // OR-ing the strike-through flag is idempotent, so repeated binds on a
                    // recycled view do not change it further.
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.text = currencyUtils.getFormattedPrice(productItem.oldPrice)
                }
                if (!collectionSettings.saleLabel.isNullOrBlank()) {
                    labelOnSale.beVisible()
                    // Null prices become 0.0. For example, oldPrice 20 with currentPrice null is
                    // passed as (20.0, 0.0).
                    labelOnSale.setSaleText(productItem.oldPrice?.toDouble() ?: 0.0, productItem.currentPrice?.toDouble() ?: 0.0)
                }
            }

            root.setOnClickListener {
                onItemClicked(productItem)
            }

            // Listeners are replaced on every bind, so each one captures the productItem for the
            // current position.
            tvQuickAdd.setOnClickListener(CategoryCollectionClickListener(this@RecentViewsProductsAdapter, productItem, 1))

            buttonQuickAdd.setOnClickListener(CategoryRectangleClickListener(this@RecentViewsProductsAdapter, productItem, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemProductCardBinding> {
        val binding = ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    companion object {
        /** The quick-add label (relay CategoryCollectionClickListener, mode 1). */
        @JvmStatic
        fun onQuickViewTap(adapter: RecentViewsProductsAdapter, item: RecentlyViewed, view: View) {
            // The view argument is not used; only the item reaches the adapter's onQuickView
            // callback.
            adapter.onQuickView(item)
        }

        /** The quick-add button (relay CategoryRectangleClickListener, mode 1). */
        @JvmStatic
        fun onQuickViewClick(adapter: RecentViewsProductsAdapter, item: RecentlyViewed, view: View) {
            adapter.onQuickView(item)
        }
    }

}
