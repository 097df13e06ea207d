/*
 * Binds a list of Shopify product nodes into product cards for a RecyclerView. Each card follows
 * the adapter-wide section settings for image shape and scaling, vendor, compare price and sale
 * label, and can show a wishlist heart. Card and quick-add taps get listener objects built with
 * this adapter and the product. The companion functions forward those taps to the constructor
 * callbacks, while a wishlist tap calls onItemWishListed directly. Wishlisted ids live in the
 * adapter and are replaced as a whole by wishListedProducts, which rebinds every row so the hearts
 * match.
 */
package com.bratelor.shopifymobileapp.ui.productList.others

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.isValidComparePrice
import com.bratelor.shopifymobileapp.commons.extensions.setQuickView
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.customSections.sections.RecentlyViewedAndOtherProductsClickListener
import com.bratelor.shopifymobileapp.ui.customSections.sections.VideoAndOtherProductsClickListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.ArrayList

class OtherProductsAdapter(
    private val productsList: ArrayList<ShopifyProductNode>,
    private var collectionSettings: AppSectionData,
    private var onItemClick: (ShopifyProductNode) -> Unit = {},
    private var onItemWishListed: (ShopifyProductNode, Boolean, Int) -> Unit = { _, _, _ -> },
    private var onQuickView: (ShopifyProductNode) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {

    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    // Holds decoded product ids, checked against decodeShopifyId of each product's id. It starts
    // empty, so every heart is drawn bordered until wishListedProducts is called.
    private var wishList: ArrayList<String> = ArrayList()

    // This is read once when the adapter is built. A later change to the feature flags does not
    // affect an existing adapter.
    private var showWishList =
        AppFeatures.isWishListEnabled() && AppFeatures.displayWishlistOption

    // Holders are recycled, so each view is set or reset on every bind. Otherwise a card that last
    // showed a sale item could keep its old price or label.
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, i: Int) {
        holder.binding.tvQuickAdd.beGone()
        holder.binding.circleView.beGone()
        holder.binding.setQuickView(collectionSettings)

        val productItem = productsList[i]
        holder.binding.tvProductTitle.text = productItem.title
        if (showWishList) {
            holder.binding.layoutWishList.beVisible()
            photoLoader.loadBitmapWithCircleCrop(
                BaseApplication.wishListBG,
                holder.binding.bgWishList
            )
            if (wishList.contains(productItem.id?.decodeShopifyId())) {
                photoLoader.loadFilledWishListIcon(holder.binding.ivWishList)
            } else {
                photoLoader.loadBorderedWishListIcon(holder.binding.ivWishList)
            }
        } else {
            holder.binding.layoutWishList.beGone()
        }
        // Only "fill" changes the scale type. Because collectionSettings is shared by all rows,
        // every holder gets the same value and no reset branch is needed.
        if (collectionSettings.imageViewType == "fill") {
            holder.binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Any other value, including null, takes the portrait branch. The first image edge is
        // used, and a missing one passes null to the loader.
        if (collectionSettings.productImageType == "square") {
            holder.binding.ivSquareProductImage.beVisible()
            holder.binding.ivPortraitProductImage.beGone()
            photoLoader.loadImageUrl(
                productItem.images?.edges?.getOrNull(0)?.node?.originalSrc,
                holder.binding.ivSquareProductImage
            )
        } else {
            holder.binding.ivSquareProductImage.beGone()
            holder.binding.ivPortraitProductImage.beVisible()
            photoLoader.loadImageUrl(
                productItem.images?.edges?.getOrNull(0)?.node?.originalSrc,
                holder.binding.ivPortraitProductImage
            )
        }
        // The vendor is hidden first and shown only when the setting is on and the vendor is not
        // blank.
        holder.binding.tvProductVendor.beGone()
        if (collectionSettings.showVendor) {
            if (!productItem.vendor.isNullOrBlank()) {
                holder.binding.tvProductVendor.beVisible()
                holder.binding.tvProductVendor.text = productItem.vendor
            }
        }
        holder.binding.tvOldPrice.beGone()
        holder.binding.labelOnSale.beGone()

        // The first variant supplies both the current price and the compare-at price.
        productItem.variants?.edges?.get(0)?.let { shopifyProductVariant ->
            holder.binding.tvCurrentPrice.text =
                currencyUtils.getFormattedPrice(shopifyProductVariant.node?.price?.amount)
            val discountedPrice = shopifyProductVariant.node?.compareAtPrice?.amount
            // The old price and the sale label can appear only when isValidComparePrice accepts
            // the compare-at amount against the current price as a float.
            if (discountedPrice.isValidComparePrice(
                    shopifyProductVariant.node?.price?.amount?.toFloat()
                )
            ) {
                if (collectionSettings.showComparePrice) {
                    holder.binding.tvOldPrice.beVisible()
                    // OR-ing the flag adds strike-through and keeps the other paint flags, so
                    // binding the same view again leaves the result unchanged.
                    holder.binding.tvOldPrice.paintFlags =
                        holder.binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.binding.tvOldPrice.text =
                        currencyUtils.getFormattedPrice(shopifyProductVariant.node?.compareAtPrice?.amount)
                }
                if (!collectionSettings.saleLabel.isNullOrBlank()) {
                    holder.binding.labelOnSale.beVisible()
                    // A missing amount becomes 0.0 before it reaches setSaleText.
                    holder.binding.labelOnSale.setSaleText(
                        shopifyProductVariant.node?.compareAtPrice?.amount?.toDouble() ?: 0.0,
                        shopifyProductVariant.node?.price?.amount?.toDouble() ?: 0.0)
                }
            }
        }
        // The sold-out label is visible exactly when the product is not available for sale.
        holder.binding.labelSoldOut.viewVisibility(!productItem.availableForSale)
        holder.binding.root.setOnClickListener(RecentlyViewedAndOtherProductsClickListener(1, this, productItem))
        holder.binding.tvQuickAdd.setOnClickListener(VideoAndOtherProductsClickListener(1, this, productItem))
        holder.binding.buttonQuickAdd.setOnClickListener(VideoAndOtherProductsClickListener(1, this, productItem))
        // Sends true when the product is already wishlisted, along with the position i captured at
        // bind time.
        holder.binding.layoutWishList.setOnClickListener {
            onItemWishListed(
                productItem,
                wishList.contains(productItem.id?.decodeShopifyId()),
                i
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    companion object {
        /** A card tapped (relay RecentlyViewedAndOtherProductsClickListener, selector 1). */
        @JvmStatic
        fun onItemClicked(adapter: OtherProductsAdapter, product: ShopifyProductNode, view: View) {
            adapter.onItemClick(product)
        }

        /** The card's quick view tapped (relay VideoAndOtherProductsClickListener, selector 1). */
        @JvmStatic
        fun onQuickViewClicked(adapter: OtherProductsAdapter, product: ShopifyProductNode, view: View) {
            adapter.onQuickView(product)
        }
    }

    // Copies the given ids into the existing list instead of keeping the caller's list.
    // notifyDataSetChanged then rebinds all rows so each heart icon reflects the new set.
    fun wishListedProducts(mList: ArrayList<String>) {
        wishList.clear()
        wishList.addAll(mList)
        notifyDataSetChanged()
    }
}
