/*
 * Adapts a section's collection products into horizontal carousel cards, each with title, image,
 * vendor, price and an optional sale block. Visibility of vendor, compare price and sale label
 * comes from collectionSettings, while the products, the item cap and the image fill mode come
 * from sectionData. When the collection has no products, the carousel still shows a fixed number
 * of cards with placeholder text.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.Product
import com.bratelor.shopifymobileapp.databinding.ItemProductCarouselBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * onItemClick defaults to doing nothing, but onQuickAdd must be supplied.
 */
class FeaturedCollectionCarouselAdapter(
    private var collectionSettings: AppSectionData,
    private var sectionData: AppSectionData,
    private var onItemClick: (Product) -> Unit = {},
    private var onQuickAdd: (Product) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCarouselBinding>>(), KoinComponent {

    // Both helpers are resolved lazily through Koin, which the KoinComponent interface makes
    // available.
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()
    private val TOTAL_COUNT_OF_SHOW_PRODUCTS = 5

    // Read once at construction, so the list and the cap stay fixed for the adapter's life.
    private val productsList: ArrayList<Product>? = sectionData.collection?.products
    private val maxItemVisibilityNumber: Int? = sectionData.itemsPerRow

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCarouselBinding>, position: Int) {
        // getItemCount returns the list size whenever that size fits under the cap, and the cap
        // otherwise, so a non-empty list is never indexed past its end. An empty or null list
        // sends every position to the placeholder branch.
        val product = if (!productsList.isNullOrEmpty()) productsList[position] else null

        if (product != null) {
            with(holder.binding) {
                tvProductTitle.text = product.title

                // Only "fill" switches to center crop. Any other value leaves the scale type as it
                // is.
                if (sectionData.imageViewType == "fill")
                    ivProductImage.scaleType = ImageView.ScaleType.CENTER_CROP

                photoLoader.loadImageUrl(product.image, ivProductImage)

                // Views are hidden first and shown only when their condition holds, so a recycled
                // card drops the vendor and sale state of the product it showed before.
                tvProductVendor.beGone()
                if (collectionSettings.showVendor && !product.vendor.isNullOrBlank()) {
                    tvProductVendor.beVisible()
                    tvProductVendor.text = product.vendor
                }

                tvCurrentPrice.text = currencyUtils.getFormattedPrice(product.price)

                tvOldPrice.beGone()
                labelOnSale.beGone()

                // The compare price and the sale label are each shown only after this price check
                // passes, and each also needs its own setting.
                if (isValidComparePrice(product.compareAtPrice, product.price?.toFloat())){
                    if (collectionSettings.showComparePrice){
                        tvOldPrice.beVisible()
                        // OR-ing the flag keeps the text's existing paint flags and has no further
                        // effect when the card is bound again.
                        tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvOldPrice.text = currencyUtils.getFormattedPrice(product.compareAtPrice)
                    }

                    if (!collectionSettings.saleLabel.isNullOrBlank()){
                        labelOnSale.beVisible()
                        // A null price or compare price is passed as 0.0.
                        labelOnSale.setSaleText(
                            product.compareAtPrice?.toDouble() ?: 0.0,
                            product.price?.toDouble() ?: 0.0
                        )
                    }
                }

                // Each bind replaces both listeners, so a recycled card reports the product it now
                // shows.
                root.setOnClickListener {
                    onItemClick.invoke(product)
                }

                tvQuickAdd.setOnClickListener {
                    onQuickAdd.invoke(product)
                }
            }
        }
        else
            setDummyProductData(holder.binding)
    }

    // Only the text fields are filled, and the image and the sale views keep the layout's
    // defaults.
    private fun setDummyProductData(binding: ItemProductCarouselBinding) {
        with(binding) {
            tvProductTitle.text =
                root.context.resources.getString(R.string.dummy_product_name)
            tvCurrentPrice.text =
                root.context.resources.getString(R.string.dummy_product_price)
            tvProductVendor.text =
                root.context.resources.getString(R.string.dummy_product_vendor)
        }
    }

    override fun getItemCount(): Int {
        // Shows every product when the list is non-empty and no longer than itemsPerRow; otherwise
        // shows itemsPerRow slots, or 5 if that is null. With itemsPerRow 4, 3 products give 3 and
        // 6 products give 4. A null itemsPerRow caps at 5, so 3 products give 3.
        val count = productsList?.takeIf { it.isNotEmpty() }?.size?.takeIf {
            it <= maxItemVisibilityNumber ?: TOTAL_COUNT_OF_SHOW_PRODUCTS
        } ?: maxItemVisibilityNumber ?: TOTAL_COUNT_OF_SHOW_PRODUCTS
        return count
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCarouselBinding> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return ViewBindingHolder(
            ItemProductCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
