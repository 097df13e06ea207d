/*
 * Binds product cards whose look is driven by the shared collectionSettings: image shape and
 * scaling, vendor line, compare price and sale label. Wishlist state is held as a list of decoded
 * product ids that the caller replaces through wishListedProducts, which rebinds all cards. A tap
 * on the card goes through the InstagramAndProductListClickListener relay to handleProductClick
 * and then to onItemClicked. Quick-add and wishlist taps call their callbacks directly. The
 * adapter never edits its own wishlist, so after a wishlist tap the caller must push a new list
 * for the icon to change.
 */
package com.bratelor.shopifymobileapp.ui.productList.adapters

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
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.customSections.sections.InstagramAndProductListClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductListAdapter(
    private var productsList: ArrayList<ProductModel>,
    private var collectionSettings: AppSectionData,
    private var showWishList: Boolean,
    private var onQuickAdd: (ProductModel) -> Unit,
    private var onItemClicked: (ProductModel) -> Unit,
    private var onItemWishListed: (ProductModel, Boolean, Int) -> Unit = { _, _, _ -> },
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {

    // Both helpers are injected lazily through Koin, so Koin must be started before the first
    // bind.
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()
    // Decoded ids are compared with model.id?.decodeShopifyId(). The list is empty until
    // wishListedProducts is called, so every icon starts out bordered.
    private var wishList: ArrayList<String> = arrayListOf()

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        val binding = holder.binding
        val model = productsList[position]
        binding.tvProductTitle.text = model.title

        // Holders are recycled, so both views are hidden on every bind before any later step can
        // show them.
        binding.tvQuickAdd.beGone()
        binding.circleView.beGone()

        setQuickView(binding, collectionSettings)

        // Wishlist
        if (showWishList && AppFeatures.displayWishlistOption) {
            binding.layoutWishList.beVisible()
            photoLoader.loadBitmapWithCircleCrop(BaseApplication.wishListBG, binding.bgWishList)
            // A product with a null id gives a null key, which this non-null list never contains,
            // so that product shows as not wishlisted.
            if (wishList.contains(model.id?.decodeShopifyId()))
                photoLoader.loadFilledWishListIcon(binding.ivWishList)
            else
                photoLoader.loadBorderedWishListIcon(binding.ivWishList)

        } else
            binding.layoutWishList.beGone()

        // Image
        if (collectionSettings.imageViewType == "fill") {
            binding.ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Any value other than "square", including null, selects the portrait image view.
        if (collectionSettings.productImageType == "square") {
            binding.ivSquareProductImage.beVisible()
            binding.ivPortraitProductImage.beGone()
            photoLoader.loadImageUrl(model.image, binding.ivSquareProductImage)
        } else {
            binding.ivSquareProductImage.beGone()
            binding.ivPortraitProductImage.beVisible()
            photoLoader.loadImageUrl(model.image, binding.ivPortraitProductImage)
        }

        // Vendor
        binding.tvProductVendor.beGone()
        // The vendor line stays hidden unless the setting is on and the vendor has non-blank text.
        if (collectionSettings.showVendor && !model.vendor.isNullOrBlank()) {
            binding.tvProductVendor.beVisible()
            binding.tvProductVendor.text = model.vendor
        }

        // Price
        binding.tvOldPrice.beGone()
        binding.labelOnSale.beGone()

        binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(model.currentPrice)
        // currentPrice is converted to Float for the check. The compare price and the sale label
        // are considered only when the check passes.
        if (model.compareAtPrice.isValidComparePrice(model.currentPrice?.toFloat())) {
            if (collectionSettings.showComparePrice) {
                binding.tvOldPrice.beVisible()
                // The OR adds strike-through and keeps the other paint flags. Repeating it on a
                // rebound holder changes nothing.
                binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOldPrice.text = currencyUtils.getFormattedPrice(model.compareAtPrice)
            }

            if (!collectionSettings.saleLabel.isNullOrBlank()) {
                binding.labelOnSale.beVisible()
                // A missing price is passed as 0.0, so setSaleText always receives two numbers.
                binding.labelOnSale.setSaleText(
                    model.compareAtPrice?.toDouble() ?: 0.0,
                    model.currentPrice?.toDouble() ?: 0.0
                )
            }
        }

        // Sold out
        binding.labelSoldOut.viewVisibility(!model.isAvailableForSale)


        // The listener is rebuilt on each bind so that it holds this row's model, and selector 1
        // routes it to handleProductClick.
        binding.root.setOnClickListener(InstagramAndProductListClickListener(1, this, model))

        binding.tvQuickAdd.setOnClickListener {
            onQuickAdd(model)
        }

        binding.buttonQuickAdd.setOnClickListener {
            onQuickAdd(model)
        }

        binding.layoutWishList.setOnClickListener {
            // Membership is read at tap time, not bind time, so the callback sees the latest list.
            // The position lets the caller refresh just this row.
            val isWishListed = wishList.contains(model.id?.decodeShopifyId())
            onItemWishListed(model, isWishListed, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        val binding =
            ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount() = productsList.size

    companion object {
        /** A card tapped (relay InstagramAndProductListClickListener, selector 1). */
        @JvmStatic
        fun handleProductClick(adapter: ProductListAdapter, model: ProductModel, view: View) {
            adapter.onItemClicked(model)
        }
    }

    fun wishListedProducts(mList: ArrayList<String>) {
        // The incoming list replaces the old one rather than merging with it. The full rebind then
        // redraws every wishlist icon.
        wishList.clear()
        wishList.addAll(mList)
        notifyDataSetChanged()
    }
}
