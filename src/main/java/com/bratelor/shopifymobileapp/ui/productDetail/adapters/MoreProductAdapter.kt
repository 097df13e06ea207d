/*
 * Binds product nodes from a caller-owned list into product card views, one card per entry. Layout
 * choices (image shape and scale, vendor line, compare price, sale label, quick-view controls)
 * come from collection settings read when the adapter is built. Each card's data comes from the
 * product's first image and first variant. onCreateViewHolder fixes each card's width, and
 * onBindViewHolder hides the optional views before deciding whether to show them, so recycled
 * cards do not keep them from a previous product.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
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
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The list is held by reference, so getItemCount follows whatever the caller puts in it, and the
 * caller must notify the adapter of changes.
 */
class MoreProductAdapter(
    private val productsList: ArrayList<ShopifyProductNode>,
    private var onItemClick: (ShopifyProductNode) -> Unit = {},
    private var onQuickAdd: (ShopifyProductNode) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(),
    KoinComponent {

    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()
    // Read once at construction, so settings changed later in BaseApplication do not reach an
    // existing adapter.
    private val collectionSettings: AppSectionData = BaseApplication.collectionSettings

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemProductCardBinding>,
        position: Int
    ) {
        val binding = holder.binding

        // Both views are hidden with beGone before setQuickView receives the settings, so a reused
        // holder starts from the same state on every bind.
        binding.tvQuickAdd.beGone()
        binding.circleView.beGone()
        binding.setQuickView(collectionSettings)

        val item = productsList[position]
        binding.tvProductTitle.text = item.title
        // The scale type is only set for "fill"; any other value leaves the layout's own scale
        // type on both image views.
        if (collectionSettings.imageViewType == "fill") {
            binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val isSquareImage = collectionSettings.productImageType == "square"
        // Takes the first image edge's originalSrc, giving null when the product has no images or
        // edges; the null is still passed to the loader.
        val imageUrl = item.images?.edges?.getOrNull(0)?.node?.originalSrc
        val imageView = if (isSquareImage) {
            binding.ivSquareProductImage.beVisible()
            binding.ivPortraitProductImage.beGone()
            binding.ivSquareProductImage
        } else {
            binding.ivSquareProductImage.beGone()
            binding.ivPortraitProductImage.beVisible()
            binding.ivPortraitProductImage
        }

        photoLoader.loadImageUrl(imageUrl, imageView)

        binding.tvProductVendor.beGone()
        if (collectionSettings.showVendor && !item.vendor.isNullOrBlank()) {
            binding.tvProductVendor.beVisible()
            binding.tvProductVendor.text = item.vendor
        }

        binding.tvOldPrice.beGone()
        binding.labelOnSale.beGone()
        // Prices come from the first variant edge only. The old price and sale label are hidden
        // just above, so they show only when this variant passes isValidComparePrice.
        item.variants?.edges?.get(0)?.let { variant ->
            binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(variant.node?.price?.amount)

            val oldPrice = variant.node?.compareAtPrice?.amount
            // The comparison uses the current price as a Float, while the compare price is passed
            // through as stored.
            val currentPrice = variant.node?.price?.amount?.toFloat()
            if (oldPrice.isValidComparePrice(currentPrice)) {
                if (collectionSettings.showComparePrice) {
                    binding.tvOldPrice.beVisible()
                    binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or
                            android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvOldPrice.text =
                        currencyUtils.getFormattedPrice(variant.node?.compareAtPrice?.amount)
                }
                // The sale label needs a non-blank saleLabel setting. setSaleText receives the
                // compare price and the current price as doubles, with 0.0 for any missing amount.
                if (collectionSettings.saleLabel?.isNullOrBlank() == false) {
                    binding.labelOnSale.beVisible()
                    binding.labelOnSale.setSaleText(
                        variant.node?.compareAtPrice?.amount?.toDouble() ?: 0.0,
                        variant.node?.price?.amount?.toDouble() ?: 0.0
                    )
                }
            }
        }
        binding.root.setOnClickListener {
            onItemClick.invoke(item)
        }
        // Both quick-add views call onQuickAdd with the same product, so either can be the one
        // shown.
        binding.tvQuickAdd.setOnClickListener {
            onQuickAdd.invoke(item)
        }
        binding.buttonQuickAdd.setOnClickListener {
            onQuickAdd.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        val binding =
            ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each card takes 45% of the parent's inner width (the screen's until the list is measured)
        val width =
            (((parent.measuredWidth.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels) - parent.paddingStart - parent.paddingEnd) * 0.45f).toInt()
        binding.root.layoutParams.width = width
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int = productsList.size
}
