/*
 * Binds recently viewed products into fixed-width product cards for a horizontal slider, showing
 * at most itemToDisplay of them. Each bind first hides the optional views (quick add, circle,
 * vendor, old price, sale label) and then shows only those the shared AppSectionData settings and
 * the item allow, so a recycled card never keeps a previous item's state. Images go through the
 * injected PhotoLoader and prices through CurrencyUtils. Card and quick-add taps hand the
 * RecentlyViewed at the bound position to the onItemClicked and onQuickAdd callbacks.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentViewsSliderAdapter constructor(
    private var productsList: ArrayList<RecentlyViewed>,
    private var collectionSettings: AppSectionData,
    private var itemToDisplay: Int,
    private var onItemClicked: (RecentlyViewed) -> Unit,
    private var onQuickAdd: (RecentlyViewed) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {
    /**
     * Injected lazily by Koin, so each dependency is resolved on its first use in
     * onBindViewHolder.
     */
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        // These are reset on every bind, so each card starts from the same state before
        // setQuickView applies the section settings.
        holder.binding.tvQuickAdd.beGone()
        holder.binding.circleView.beGone()
        holder.binding.setQuickView(collectionSettings)

        val item = productsList[position]
        holder.binding.tvProductTitle.text = item.title
        // The settings are the same for every row, so once CENTER_CROP is set it never has to be
        // undone for a recycled holder.
        if (collectionSettings.imageViewType == "fill") {
            holder.binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Determine image type
        if (collectionSettings.productImageType == "square") {
            // Only one of the two image views is visible at a time, and any productImageType other
            // than "square" selects the portrait view.
            holder.binding.ivSquareProductImage.beVisible()
            holder.binding.ivPortraitProductImage.beGone()
            photoLoader.loadImageUrl(item.image, holder.binding.ivSquareProductImage)
        } else {
            holder.binding.ivSquareProductImage.beGone()
            holder.binding.ivPortraitProductImage.beVisible()
            photoLoader.loadImageUrl(item.image, holder.binding.ivPortraitProductImage)
        }

        // Vendor setup
        holder.binding.tvProductVendor.beGone()
        // The vendor line appears only when vendors are enabled and the vendor is not null or
        // blank.
        if (collectionSettings.showVendor && item.vendor.isNullOrBlank().not()) {
            holder.binding.tvProductVendor.beVisible()
            holder.binding.tvProductVendor.text = item.vendor
        }

        // Price setup
        holder.binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(item.currentPrice)
        // These are hidden before the compare-price check, so a card reused from a sale item loses
        // the old price and the label.
        holder.binding.tvOldPrice.beGone()
        holder.binding.labelOnSale.beGone()

        // The compare price decides both the struck-out old price and the sale label, and each of
        // those also has its own setting.
        if (isValidComparePrice(item.oldPrice, item.currentPrice?.toFloat())) {
            if (collectionSettings.showComparePrice) {
                holder.binding.tvOldPrice.apply {
                    beVisible()
                    // OR adds strike-through without clearing other paint flags, and binding the
                    // card again leaves it set.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = currencyUtils.getFormattedPrice(item.oldPrice)
                }
            }
            if (collectionSettings.saleLabel.isNullOrBlank().not()) {
                holder.binding.labelOnSale.beVisible()
                // A missing price is passed as 0.0, so the label still gets two numbers.
                holder.binding.labelOnSale.setSaleText(
                    item.oldPrice?.toDouble() ?: 0.0,
                    item.currentPrice?.toDouble() ?: 0.0
                )
            }
        }

        // Set click listeners
        // The position is captured at bind time, so the click reports the item at that index of
        // productsList.
        holder.binding.root.setOnClickListener(ReviewMediaClickListener(this, position, 0))
        // Both quick-add views call the same callback, and each looks up the list at the position
        // captured at bind time.
        holder.binding.tvQuickAdd.setOnClickListener {
            onQuickAdd(productsList[position])
        }
        holder.binding.buttonQuickAdd.setOnClickListener {
            onQuickAdd(productsList[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        val binding = ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Cards are sized from the parent's measured width, so the parent must already be laid out
        // when holders are created.
        val totalPadding = parent.paddingStart + parent.paddingEnd
        val parentWidth = parent.measuredWidth

        // For example, a 1080 px parent with 32 px padding on each side gives (1080 - 64) * 0.45 =
        // 457.2, so each card is 457 px wide and just over two fit.
        val itemWidth = ((parentWidth - totalPadding) * 0.45f).toInt()
        binding.root.layoutParams.width = itemWidth

        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        // For example, 12 items with itemToDisplay 10 gives 10, 4 items gives 4, and an empty list
        // gives 0.
        return if (productsList.isNotEmpty() && productsList.size > itemToDisplay) itemToDisplay else productsList.size
    }

    companion object {
        /** A card tap opens the product (relay ReviewMediaClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onCardClick(adapter: RecentViewsSliderAdapter, position: Int, view: View) {
            // The list is read when the tap happens, with the index fixed at bind time.
            adapter.onItemClicked(adapter.productsList[position])
        }
    }
}
