/*
 * Binds recently viewed products into horizontal carousel cards. Each card shows the title, image,
 * optional vendor and a current price, plus a struck-through compare price when allowed. Section
 * settings decide the image scaling and which optional fields appear. The list is cut to a display
 * limit, and taps on the card or its quick-add label go through the companion functions back to
 * the caller's callbacks.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.ItemProductCarouselBinding
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import java.util.ArrayList

/**
 * itemToDisplay caps how many of productsList are shown; the callbacks receive the tapped
 * RecentlyViewed item.
 */
class RecentViewsCarouselAdapter(
    private var productsList: ArrayList<RecentlyViewed>,
    private var collectionSettings: AppSectionData,
    private var itemToDisplay: Int,
    private var onItemClicked: ((RecentlyViewed) -> Unit),
    private var onQuickAdd: ((RecentlyViewed) -> Unit)
) :
    RecyclerView.Adapter<ViewBindingHolder<ItemProductCarouselBinding>>(), KoinComponent {
    /**
     * Both helpers are lazily resolved from Koin on first use, so injection must be set up before
     * the first bind.
     */
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCarouselBinding> {
        val binding =
            ItemProductCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemProductCarouselBinding>,
        position: Int
    ) = with(holder.binding) {
        // Holders are recycled, so optional views are hidden first and only re-shown when this row
        // qualifies; the sale label is never shown here.
        labelOnSale.beGone()
        val product = productsList[position]
        tvProductTitle.text = product.title

        // Any other value keeps the layout's scale type; settings are shared by every row, so
        // recycled holders stay consistent.
        if (collectionSettings.imageViewType == "fill") {
            ivProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        photoLoader.loadImageUrl(product.image, ivProductImage)

        tvProductVendor.beGone()
        // showVendor is nullable, so null counts as off.
        if (collectionSettings.showVendor == true && !product.vendor.isNullOrBlank()) {
            tvProductVendor.beVisible()
            tvProductVendor.text = product.vendor
        }

        tvCurrentPrice.text =
            currencyUtils.getFormattedPrice(product.currentPrice)

        tvOldPrice.beGone()
        // Both the price check and showComparePrice == true are required; null settings hide the
        // old price.
        if (product.oldPrice.isValidComparePrice(product.currentPrice?.toFloat()) && collectionSettings.showComparePrice == true) {
            tvOldPrice.beVisible()
            // OR-ing the flag is idempotent, so rebinding a recycled view does not stack effects.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOldPrice.text = currencyUtils.getFormattedPrice(product.oldPrice)
        }

        // The position is captured at bind time and later indexes productsList directly.
        root.setOnClickListener(RecentViewsCarouselClickListener(this@RecentViewsCarouselAdapter, position, 0))
        tvQuickAdd.setOnClickListener(RecentViewsFilterClickListener(this@RecentViewsCarouselAdapter, position, 0))
    }

    override fun getItemCount(): Int {
        // With 12 products and itemToDisplay 8 the count is 8; with 5 products it is 5; an empty
        // list gives 0.
        return if (productsList.isNotEmpty() && productsList.size > itemToDisplay) {
            itemToDisplay
        } else {
            productsList.size
        }
    }

    companion object {
        /** A card tap opens the product (relay RecentViewsCarouselClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onCardClick(adapter: RecentViewsCarouselAdapter, position: Int, view: View) {
            adapter.onItemClicked(adapter.productsList[position])
        }

        /** The quick-add label (relay RecentViewsFilterClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1")
        fun onQuickAddClick(adapter: RecentViewsCarouselAdapter, position: Int, view: View) {
            adapter.onQuickAdd(adapter.productsList[position])
        }
    }
}
