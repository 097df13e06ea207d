/*
 * Shows the products of a featured collection as a grid of product cards in a RecyclerView. The
 * product list and the card count come from sectionData. Display switches come from
 * collectionSettings: image shape, vendor, compare price, sale label and quick view. Each bind
 * first hides optional views and then shows only what the current product needs, so a recycled
 * card keeps nothing from an earlier product. When the collection has no products, the grid still
 * shows cards filled with placeholder strings, and clicks on a real card go to onItemClick and
 * onQuickAdd.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.extensions.setQuickView
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.Product
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.ui.account.adapters.AccountAdapterClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeaturedCollectionGridAdapter(
    private var collectionSettings: AppSectionData,
    private var sectionData: AppSectionData,
    private var onItemClick: (Product) -> Unit = {},
    private var onQuickAdd: (Product) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {

    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()
    // Both values are read once, when the adapter is built, so they reflect sectionData as it was
    // at that moment.
    private val productsList = sectionData.collection?.products
    private val maxItemVisibilityNumber = sectionData.itemsPerRow

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        val binding = holder.binding

        // Quick-add text and circle are hidden on every bind before setQuickView applies the
        // section's quick-view settings.
        binding.tvQuickAdd.beGone()
        binding.circleView.beGone()
        binding.setQuickView(collectionSettings)

        if (!productsList.isNullOrEmpty()) {
            // getItemCount never exceeds the list size when the list is non-empty, so position
            // stays in range here.
            val product = productsList[position]
            if (product != null) {
                binding.tvProductTitle.text = product.title

                // Only the value "fill" switches both image views to center crop; any other value
                // leaves their scale type unchanged.
                if (sectionData.imageViewType == "fill") {
                    binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // Any value other than "square", including null, falls through to the portrait
                // image view.
                if (collectionSettings.productImageType == "square") {
                    binding.ivSquareProductImage.beVisible()
                    binding.ivPortraitProductImage.beGone()
                    photoLoader.loadImageUrl(product.image, binding.ivSquareProductImage)
                } else {
                    binding.ivSquareProductImage.beGone()
                    binding.ivPortraitProductImage.beVisible()
                    photoLoader.loadImageUrl(product.image, binding.ivPortraitProductImage)
                }

                // The vendor is hidden first and shown only when the setting is on and the product
                // has a non-blank vendor.
                binding.tvProductVendor.beGone()
                if (collectionSettings.showVendor && !product.vendor.isNullOrBlank()) {
                    binding.tvProductVendor.beVisible()
                    binding.tvProductVendor.text = product.vendor
                }

                binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(product.price)
                binding.tvOldPrice.beGone()
                binding.labelOnSale.beGone()
                // The old price and the sale label both depend on this check; the current price is
                // passed to it as a Float.
                if (isValidComparePrice(product.compareAtPrice, product.price?.toFloat())) {
                    if (collectionSettings.showComparePrice) {
                        binding.tvOldPrice.beVisible()
                        // OR-ing the flag in adds strike-through while keeping the view's other
                        // paint flags.
                        binding.tvOldPrice.paintFlags =
                            binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvOldPrice.text =
                            currencyUtils.getFormattedPrice(product.compareAtPrice)
                    }

                    if (!collectionSettings.saleLabel.isNullOrBlank()) {
                        binding.labelOnSale.beVisible()
                        // A null price or compare price becomes 0.0 before it reaches setSaleText.
                        binding.labelOnSale.setSaleText(
                            product.compareAtPrice?.toDouble() ?: 0.0,
                            product.price?.toDouble() ?: 0.0
                        )
                    }
                }

                binding.root.setOnClickListener {
                    onItemClick.invoke(product)
                }

                binding.tvQuickAdd.setOnClickListener {
                    onQuickAdd.invoke(product)
                }

                // The button's listener is built from this adapter, the product and the value 1.
                binding.buttonQuickAdd.setOnClickListener(AccountAdapterClickListener(this, product, 1))
                // Returning here keeps a real product card from being overwritten by the
                // placeholder content below.
                return
            }
        }
        // Placeholder content when there is no product to show
        setDummyProductData(binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        val binding =
            ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    // Fills the card from string resources and picks the image view with the same "square" rule as
    // a real bind. No image is loaded and no click listeners are set here.
    private fun setDummyProductData(binding: ItemProductCardBinding) {
        binding.tvProductTitle.text = binding.root.context.resources.getString(R.string.dummy_product_name)
        binding.tvCurrentPrice.text = binding.root.context.resources.getString(R.string.dummy_product_price)

        binding.tvProductVendor.text = binding.root.context.resources.getString(R.string.dummy_product_vendor)

        if (collectionSettings.productImageType == "square") {
            binding.ivSquareProductImage.beVisible()
            binding.ivPortraitProductImage.beGone()
        } else {
            binding.ivSquareProductImage.beGone()
            binding.ivPortraitProductImage.beVisible()
        }
    }

    // The cap is itemsPerRow, or 5 when that is null. With 8 products and itemsPerRow 4 the grid
    // shows 4 cards, with 3 products it shows 3, and with no products it shows 4 placeholder
    // cards.
    override fun getItemCount() = if (!productsList.isNullOrEmpty()) {
        if (productsList.size > (maxItemVisibilityNumber ?: 5)) maxItemVisibilityNumber ?: 5 else productsList.size
    } else {
        maxItemVisibilityNumber ?: 5
    }

    companion object {
        /** The quick-add button (relay AccountAdapterClickListener, selector 1). */
        @JvmStatic
        fun onQuickAddClicked(adapter: FeaturedCollectionGridAdapter, product: Product, view: View) {
            // Calls the given adapter's onQuickAdd with the product; the view argument is not
            // used.
            adapter.onQuickAdd.invoke(product)
        }
    }
}
