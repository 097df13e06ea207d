/*
 * Shows recently viewed products as product cards, each one 45% of the parent's inner width. Cards
 * are styled by the collection settings read when the adapter is built, and the list shows at most
 * ten items. Each bind resets every optional view (quick add, vendor, old price, sale label) and
 * then shows only what the settings and the item's data allow, so reused holders carry nothing
 * over. Three click listeners, all with selector 0, lead to the companion's dispatch methods,
 * which call onItemClicked or onQuickView.
 */
package com.bratelor.shopifymobileapp.ui.account.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.setQuickView
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentlyViewedProductsAdapter(
    private var productsList: ArrayList<RecentlyViewed>,
    private var onItemClicked: (RecentlyViewed) -> Unit,
    private var onQuickView: (RecentlyViewed) -> Unit = {},
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {
    // Resolved by Koin lazily, on the first price format.
    private val currencyUtils: CurrencyUtils by inject()
    // Read once when the adapter is built, so later changes to BaseApplication.collectionSettings
    // do not reach an existing adapter.
    private val collectionSettings: AppSectionData = BaseApplication.collectionSettings

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<ItemProductCardBinding> {

        val view = ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Example: a parent 1080 px wide with 40 px padding on each side gives (1080 − 80) × 0.45
        // = 450 px, so about two cards fit across.
        val viewWidth = ((parent.measuredWidth - parent.paddingStart - parent.paddingEnd) * 0.45f).toInt()
        view.root.layoutParams.width = viewWidth

        return ViewBindingHolder(view)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        val binding = holder.binding

        binding.tvQuickAdd.beGone()
        binding.circleView.beGone()
        binding.setQuickView(collectionSettings = collectionSettings)

        val productItem = productsList[position]
        binding.tvProductTitle.text = productItem.title

        // Only "fill" switches both images to CENTER_CROP. Any other value leaves the scale type
        // as it is.
        if (collectionSettings.imageViewType == "fill") {
            binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Both images are hidden first, so exactly one stays visible. Any value other than
        // "square" uses the portrait image.
        if (collectionSettings.productImageType == "square") {
            binding.ivSquareProductImage.beGone()
            binding.ivPortraitProductImage.beGone()
            binding.ivSquareProductImage.beVisible()
            binding.ivSquareProductImage.loadImage(productItem.image)
        } else {
            binding.ivSquareProductImage.beGone()
            binding.ivPortraitProductImage.beGone()
            binding.ivPortraitProductImage.beVisible()
            binding.ivPortraitProductImage.loadImage(productItem.image)
        }

        // The vendor is shown only when the settings allow it and the vendor is not null or blank.
        binding.tvProductVendor.beGone()
        if (collectionSettings.showVendor && !productItem.vendor.isNullOrBlank()) {
            binding.tvProductVendor.beVisible()
            binding.tvProductVendor.text = productItem.vendor
        }
        binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(productItem.currentPrice)
        binding.tvOldPrice.beGone()
        binding.labelOnSale.beGone()
        // The old price and sale label stay hidden unless isValidComparePrice accepts the two
        // prices. Each one then also needs its own setting.
        if (isValidComparePrice(productItem.oldPrice, productItem.currentPrice?.toFloat())) {
            if (collectionSettings.showComparePrice) {
                binding.tvOldPrice.beVisible()
                // The strike-through flag is OR-ed in, so the view's other paint flags are kept.
                binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOldPrice.text = currencyUtils.getFormattedPrice(productItem.oldPrice)
            }
            if (!collectionSettings.saleLabel.isNullOrBlank()) {
                binding.labelOnSale.beVisible()
                // A missing price is passed as 0.0.
                binding.labelOnSale.setSaleText(
                    productItem.oldPrice?.toDouble() ?: 0.0,
                    productItem.currentPrice?.toDouble() ?: 0.0,
                )
            }
        }

        // A tap on the card goes to onItemClicked, while both the quick add text and the quick add
        // button go to onQuickView.
        binding.root.setOnClickListener(RecentlyViewedCollectionClickListener(this, productItem, 0))
        binding.tvQuickAdd.setOnClickListener(RecentlyViewedGridClickListener(this, productItem, 0))
        binding.buttonQuickAdd.setOnClickListener(RecentlyViewedSliderClickListener(this, productItem, 0))
    }

    override fun getItemCount(): Int {
        // Caps the list at ten: 15 stored items show 10, and 3 show 3.
        return if (productsList.size <= 10) productsList.size else 10
    }

    companion object {
        /** A card's tap (relay RecentlyViewedCollectionClickListener, selector 0). */
        @JvmStatic
        fun dispatchItemClick(adapter: RecentlyViewedProductsAdapter, item: RecentlyViewed, view: View) = adapter.onItemClicked(item)

        /** The "quick add" text (relay RecentlyViewedGridClickListener, selector 0). */
        @JvmStatic
        fun dispatchQuickAddClick(adapter: RecentlyViewedProductsAdapter, item: RecentlyViewed, view: View) = adapter.onQuickView(item)

        /** The quick add button (relay RecentlyViewedSliderClickListener, selector 0). */
        @JvmStatic
        fun dispatchQuickViewClick(adapter: RecentlyViewedProductsAdapter, item: RecentlyViewed, view: View) = adapter.onQuickView(item)
    }
}
