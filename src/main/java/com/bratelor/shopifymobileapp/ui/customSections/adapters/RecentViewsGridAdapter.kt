/*
 * Binds recently viewed product entries to product-card views in a grid, showing at most
 * itemToDisplay of them. How each card looks depends on the section settings: image shape and
 * scaling, vendor text, compare price and sale label. Price formatting and image loading come from
 * helpers injected through Koin. Each bind creates click listeners from the adapter and the bound
 * position. The companion functions read the entry at a position from productsList and pass it to
 * onItemClicked or onQuickAdd.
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

class RecentViewsGridAdapter(
    private var productsList: ArrayList<RecentlyViewed>,
    private var collectionSettings: AppSectionData,
    private var itemToDisplay: Int,
    private var onItemClicked: (RecentlyViewed) -> Unit,
    private var onQuickAdd: (RecentlyViewed) -> Unit
) :
    RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {

    /**
     * Both helpers are resolved lazily from Koin on first access, so the Koin setup must supply
     * them before the first bind.
     */
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    /**
     * Views are hidden first and shown only when a condition holds, because a recycled holder
     * keeps the visibility left by the previous item.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        with(holder.binding) {
            tvQuickAdd.beGone()
            circleView.beGone()
            setQuickView(collectionSettings)
            val item = productsList[position]
            tvProductTitle.text = item.title
            // Scale type changes only for "fill"; any other value keeps the scale type from the
            // layout.
            if (collectionSettings.imageViewType == "fill") {
                ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // Any value other than "square", null included, selects the portrait image view.
            if (collectionSettings.productImageType == "square") {
                ivSquareProductImage.beVisible()
                ivPortraitProductImage.beGone()
                photoLoader.loadImageUrl(item.image, ivSquareProductImage)
            } else {
                ivSquareProductImage.beGone()
                ivPortraitProductImage.beVisible()
                photoLoader.loadImageUrl(item.image, ivPortraitProductImage)
            }
            tvProductVendor.beGone()
            // Vendor text needs both the setting turned on and a non-blank vendor; otherwise it
            // stays hidden from the reset above.
            if (collectionSettings.showVendor) {
                if (!item.vendor.isNullOrBlank()) {
                    tvProductVendor.beVisible()
                    tvProductVendor.text = item.vendor
                }
            }
            tvCurrentPrice.text = currencyUtils.getFormattedPrice(item.currentPrice)
            tvOldPrice.beGone()
            labelOnSale.beGone()
            // Compare price and sale label both depend on isValidComparePrice; when currentPrice
            // is null, null is passed as the price to compare against.
            if (item.oldPrice.isValidComparePrice(item.currentPrice?.toFloat())) {
                if (collectionSettings.showComparePrice) {
                    tvOldPrice.beVisible()
                    // The strike-through flag is OR-ed in, so binding again keeps it set and
                    // leaves the other paint flags untouched.
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.text = currencyUtils.getFormattedPrice(item.oldPrice)
                }
                if (!collectionSettings.saleLabel.isNullOrBlank()) {
                    labelOnSale.beVisible()
                    // Missing prices are passed as 0.0.
                    labelOnSale.setSaleText(
                        item.oldPrice?.toDouble() ?: 0.0, item.currentPrice?.toDouble() ?: 0.0
                    )
                }
            }
            // Every listener captures the position as it was at bind time, with 0 as its action.
            root.setOnClickListener(ProductMediaClickListener(this@RecentViewsGridAdapter, position, 0))
            tvQuickAdd.setOnClickListener(BottomSheetReviewsClickListener(this@RecentViewsGridAdapter, position, 0))
            buttonQuickAdd.setOnClickListener(ProductSubscriptionClickListener(this@RecentViewsGridAdapter, position, 0))
        }
    }

    override fun getItemCount(): Int {
        // Caps the count at itemToDisplay: with 10 entries and itemToDisplay 6 this returns 6,
        // with 4 entries it returns 4, and an empty list gives 0.
        return if ((productsList.isNotEmpty()) && productsList.size > itemToDisplay) itemToDisplay else productsList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        val binding = ItemProductCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewBindingHolder(binding)
    }

    companion object {
        /** A card tap opens the product (relay ProductMediaClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onCardClick(adapter: RecentViewsGridAdapter, position: Int, view: View) {
            // The position indexes productsList directly, so it must still be in range when the
            // tap arrives.
            adapter.onItemClicked(adapter.productsList[position])
        }

        /** The quick-add label (relay BottomSheetReviewsClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1")
        fun onQuickAddLabelClick(adapter: RecentViewsGridAdapter, position: Int, view: View) {
            // The quick-add label uses the same onQuickAdd callback as the button.
            adapter.onQuickAdd(adapter.productsList[position])
        }

        /** The quick-add button (relay ProductSubscriptionClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$2")
        fun onQuickAddButtonClick(adapter: RecentViewsGridAdapter, position: Int, view: View) {
            // This path behaves exactly like the label path and hands the same entry to
            // onQuickAdd.
            adapter.onQuickAdd(adapter.productsList[position])
        }
    }
}
