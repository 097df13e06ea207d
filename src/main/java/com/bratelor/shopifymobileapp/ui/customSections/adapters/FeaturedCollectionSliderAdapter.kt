/*
 * Binds a horizontally scrolling strip of product cards for a featured-collection section. Display
 * switches (image shape, vendor, compare price, sale label) come from collectionSettings, while
 * the products, image fill mode and card cap come from sectionData. Because productsList is read
 * once at construction, each position shows either a real product or placeholder data, depending
 * on whether that list is null or empty. Card and quick-add taps go through listener objects built
 * with this adapter. Those listeners land in the companion functions and then in the constructor
 * callbacks.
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
import com.bratelor.shopifymobileapp.ui.account.adapters.RecentlyViewedCollectionClickListener
import com.bratelor.shopifymobileapp.ui.account.adapters.RecentlyViewedGridClickListener
import com.bratelor.shopifymobileapp.ui.account.adapters.RecentlyViewedSliderClickListener

class FeaturedCollectionSliderAdapter(
    private val collectionSettings: AppSectionData,
    private val sectionData: AppSectionData,
    private val onItemClick: (Product) -> Unit = {},
    private val onQuickAdd: (Product) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {
    // Both are resolved through Koin the first time they are read, not at construction.
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()
    // Taken from sectionData once at construction; when it is null, every position shows
    // placeholder data.
    private val productsList: ArrayList<Product>? = sectionData.collection?.products
    private val maxItemVisibilityNumber: Int? = sectionData.itemsPerRow

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        val binding =
            ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each card takes 45% of the parent's inner width, so about two cards fit with the next
        // one peeking in. Example: a width of 1080 with 24 padding on each side gives (1080 - 48)
        // * 0.45 = 464.4, which truncates to 464.
        val itemWidth =
            ((parent.measuredWidth - parent.paddingStart - parent.paddingEnd) * 0.45f).toInt()
        binding.root.layoutParams.width = itemWidth
        return ViewBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemProductCardBinding>,
        position: Int,
    ) {
        val binding = holder.binding

        // Holders are recycled, so both views are hidden first and setQuickView then applies the
        // collection settings to that reset state.
        binding.tvQuickAdd.beGone()
        binding.circleView.beGone()

        setQuickView(binding, collectionSettings)
        productsList?.let { prodList ->
            if (prodList.isNotEmpty()) {
                // position is always below getItemCount, which never exceeds the list size when
                // the list is non-empty, so this index stays in range.
                val product = prodList[position]
                product?.let {
                    binding.tvProductTitle.text = product.title

                    // Only "fill" switches both images to center-crop; any other value leaves
                    // whatever scale type the layout or an earlier bind set.
                    if (sectionData.imageViewType == "fill") {
                        binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    // Any value other than "square", including null, picks the portrait image, and
                    // the unused view is hidden so only one image shows.
                    if (collectionSettings.productImageType == "square") {
                        binding.ivSquareProductImage.beVisible()
                        binding.ivPortraitProductImage.beGone()
                        photoLoader.loadImageUrl(
                            product.image,
                            binding.ivSquareProductImage
                        )
                    } else {
                        binding.ivSquareProductImage.beGone()
                        binding.ivPortraitProductImage.beVisible()
                        photoLoader.loadImageUrl(
                            product.image,
                            binding.ivPortraitProductImage
                        )
                    }

                    // Hidden first so a recycled card drops an earlier vendor; a null or false
                    // showVendor, or a blank vendor, keeps it hidden.
                    binding.tvProductVendor.beGone()
                    collectionSettings.showVendor?.let { showVendor ->
                        if (showVendor && product.vendor?.isNotBlank() == true) {
                            binding.tvProductVendor.beVisible()
                            binding.tvProductVendor.text = product.vendor
                        }
                    }

                    binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(
                        product.price
                    )
                    // Both are reset before the check so a card that was on sale does not keep its
                    // old price or label.
                    binding.tvOldPrice.beGone()
                    binding.labelOnSale.beGone()
                    // The struck-through price and the sale label can appear only when
                    // isValidComparePrice accepts compareAtPrice against the current price;
                    // showComparePrice and saleLabel then gate each piece separately.
                    if (product.compareAtPrice.isValidComparePrice(product.price?.toFloat())) {
                        collectionSettings.showComparePrice?.let { showComparePrice ->
                            if (showComparePrice) {
                                binding.tvOldPrice.run {
                                    beVisible()
                                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    text = currencyUtils.getFormattedPrice(
                                        product.compareAtPrice
                                    )
                                }
                            }
                        }
                        collectionSettings.saleLabel?.let { saleLabel ->
                            if (!saleLabel.isNullOrBlank()) {
                                binding.labelOnSale.beVisible()
                                // A missing price on either side is passed as 0.0.
                                binding.labelOnSale.setSaleText(
                                    product.compareAtPrice?.toDouble() ?: 0.00,
                                    product.price?.toDouble() ?: 0.00
                                )
                            }
                        }
                    }

                    // Each listener carries the adapter, this product and 1; per the companion
                    // comments, the card tap reaches onItemClick and both quick-add views reach
                    // onQuickAdd.
                    binding.root.setOnClickListener(RecentlyViewedCollectionClickListener(this, product, 1))
                    binding.tvQuickAdd.setOnClickListener(RecentlyViewedGridClickListener(this, product, 1))
                    binding.buttonQuickAdd.setOnClickListener(RecentlyViewedSliderClickListener(this, product, 1))
                }

            } else {
                setDummyProductData(binding)
            }
        } ?: run {
            setDummyProductData(binding)
        }
    }

    // Fills the card with placeholder text from resources and shows the image view that matches
    // productImageType. No image is loaded and this method attaches no click listeners.
    private fun setDummyProductData(binding: ItemProductCardBinding) {
        binding.tvProductTitle.text =
            binding.root.context.resources.getString(R.string.dummy_product_name)

        binding.tvCurrentPrice.text =
            binding.root.context.resources.getString(R.string.dummy_product_price)

        binding.tvProductVendor.text =
            binding.root.context.resources.getString(R.string.dummy_product_vendor)

        if (collectionSettings.productImageType == "square") {
            binding.ivSquareProductImage.beVisible()
            binding.ivPortraitProductImage.beGone()
        } else {
            binding.ivSquareProductImage.beGone()
            binding.ivPortraitProductImage.beVisible()
        }

    }


    // With products, the count is capped at itemsPerRow (5 when null). Example: 8 products with
    // itemsPerRow 4 gives 4, and 3 products give 3. With no products, itemsPerRow (or 5)
    // placeholder cards are shown.
    override fun getItemCount(): Int {
        productsList?.let { prodList ->
            if (prodList.isNotEmpty()) {
                return if (prodList.size <= (maxItemVisibilityNumber ?: 5)) prodList.size else maxItemVisibilityNumber ?: 5
            }
        }
        return maxItemVisibilityNumber ?: 5
    }

    companion object {
        /** A card tap (relay RecentlyViewedCollectionClickListener, selector 1). */
        @JvmStatic
        fun onProductItemClick(adapter: FeaturedCollectionSliderAdapter, product: Product, view: View) {
            // onItemClick defaults to a no-op, so card taps do nothing unless the caller supplies
            // one.
            adapter.onItemClick(product)
        }

        /** The quick-add label (relay RecentlyViewedGridClickListener, selector 1). */
        @JvmStatic
        fun onQuickAddTextClick(adapter: FeaturedCollectionSliderAdapter, product: Product, view: View) {
            // The label and the button both end in onQuickAdd, so they behave the same.
            adapter.onQuickAdd(product)
        }

        /** The quick-add button (relay RecentlyViewedSliderClickListener, selector 1). */
        @JvmStatic
        fun onQuickAddButtonClick(adapter: FeaturedCollectionSliderAdapter, product: Product, view: View) {
            adapter.onQuickAdd(product)
        }
    }
}
