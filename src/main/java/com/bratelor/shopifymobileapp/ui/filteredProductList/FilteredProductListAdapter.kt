/*
 * Binds a list of filtered products to product cards in a RecyclerView and passes card taps, quick
 * adds, wishlist toggles and load-more requests back through the constructor callbacks. Each bind
 * reads the shared collectionSettings to pick the image shape, vendor, compare-price and
 * sale-label display, and reads the adapter's wishlist id set to pick the heart icon. The owner
 * pushes wishlist ids through wishListedProducts, which rebinds every row. Pagination is driven
 * from binding: showing the next-to-last row calls onLoadMore.
 */
package com.bratelor.shopifymobileapp.ui.filteredProductList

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
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProductModel
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.customSections.adapters.TopSliderClickListener
import com.bratelor.shopifymobileapp.ui.customSections.adapters.TrustBadgeClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * productsList is read by index both at bind time and inside click handlers, so the positions
 * captured in listeners point into this list.
 */
class FilteredProductListAdapter(private var productsList: ArrayList<FilteredProductModel>,
                                 private var collectionSettings: AppSectionData,
                                 private var showWishList: Boolean,
                                 private var onQuickAdd: (product: FilteredProductModel) -> Unit,
                                 private var onItemClicked: (product: FilteredProductModel) -> Unit,
                                 private var onItemWishListed: (product: FilteredProductModel, isRemoveWishList: Boolean, position : Int) -> Unit,
                                 private val onLoadMore: () -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {

    // Resolved lazily through Koin, which this class can use because it implements KoinComponent.
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    // Product ids currently wishlisted; starts empty, so every heart is drawn bordered until
    // wishListedProducts is called.
    private var wishList: ArrayList<String> = arrayListOf()

    override fun getItemCount(): Int = productsList.size

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        holder.binding.apply {
            // Rows are recycled, so optional views are hidden first and only shown again when the
            // current product needs them.
            tvQuickAdd.beGone()
            circleView.beGone()
            setQuickView(collectionSettings)
            val productData = productsList[position].product
            tvProductTitle.text = productData?.title
            if (collectionSettings.imageViewType == "fill") {
                ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            if (showWishList && AppFeatures.displayWishlistOption) {
                layoutWishList.beVisible()
                photoLoader.loadBitmapWithCircleCrop(BaseApplication.wishListBG, bgWishList)
                // A product with no id never matches, so it shows the bordered icon.
                if (wishList.contains(productData?.id)) {
                    photoLoader.loadFilledWishListIcon(ivWishList)
                } else {
                    photoLoader.loadBorderedWishListIcon(ivWishList)
                }
            } else {
                layoutWishList.beGone()
            }
            // Any productImageType other than "square" falls to the portrait view; only the first
            // media entry is loaded.
            if (collectionSettings.productImageType == "square") {
                this.ivSquareProductImage.beVisible()
                this.ivPortraitProductImage.beGone()
                photoLoader.loadImageUrl(productData?.media?.getOrNull(0)?.media, ivSquareProductImage)
            } else {
                this.ivSquareProductImage.beGone()
                this.ivPortraitProductImage.beVisible()
                photoLoader.loadImageUrl(productData?.media?.getOrNull(0)?.media, ivPortraitProductImage)
            }
            // Vendor appears only when showVendor is on and the vendor is non-blank, e.g. a blank
            // vendor leaves it hidden.
            tvProductVendor.beGone()
            if (collectionSettings.showVendor) {
                if (!productData?.vendor.isNullOrBlank()) {
                    tvProductVendor.beVisible()
                    tvProductVendor.text = productData?.vendor
                }
            }
            labelOnSale.beGone()
            labelSoldOut.beGone()
            tvOldPrice.beGone()
            // Price, compare price and sale label come from the first variant only.
            productData?.variants?.get(0)?.let { variantsItem ->
                tvCurrentPrice.text = currencyUtils.getFormattedPriceFilter(variantsItem.price)
                if (variantsItem.compareAtPrice
                        .isValidComparePrice(variantsItem.price?.toFloat())
                ) {
                    if (collectionSettings.showComparePrice) {
                        tvOldPrice.beVisible()
                        // Or-ing the flag keeps the view's other paint flags while adding
                        // strike-through.
                        tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvOldPrice.text =
                            currencyUtils.getFormattedPriceFilter(variantsItem.compareAtPrice)
                    }
                    // The sale label needs both a valid compare price and a non-blank saleLabel
                    // setting; a null price is passed as 0.0.
                    if (!collectionSettings.saleLabel.isNullOrBlank()) {
                        labelOnSale.beVisible()
                        labelOnSale.setSaleText(
                            variantsItem.compareAtPrice?.toDouble() ?: 0.0,
                            variantsItem.price?.toDouble() ?: 0.0
                        )
                    }
                }
            }
            // Card and quick-add taps go through listener objects built with this adapter, the row
            // position and 1, not inline lambdas.
            root.setOnClickListener(TopSliderClickListener(position, 1, this@FilteredProductListAdapter))
            tvQuickAdd.setOnClickListener(TrustBadgeClickListener(this@FilteredProductListAdapter, position, 1))
            buttonQuickAdd.setOnClickListener { onQuickAdd.invoke(productsList[position]) }
            // The second argument is true when the product is already wishlisted, i.e. the tap
            // should remove it.
            layoutWishList.setOnClickListener {
                if (wishList.contains(productData?.id)){
                    onItemWishListed.invoke(productsList[position], true,position)
                }else{
                    onItemWishListed.invoke(productsList[position], false,position)
                }
            }

            // Request the next page once the second-to-last item is bound
            if (productsList.size > 2) {
                // With 20 items this fires when position 18 is bound; lists of 2 or fewer never
                // trigger it, and any rebind of that row, such as after wishListedProducts, calls
                // onLoadMore again.
                if (position == productsList.size - 2) {
                    onLoadMore.invoke()
                }
            }
        }
    }

    // attachToParent is false because RecyclerView adds the item view itself.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        return ViewBindingHolder(
            ItemProductCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    // Static entry points that take the adapter explicitly, so code outside an instance can reach
    // the private callbacks and list.
    companion object {
        /** A card tapped (relay TopSliderClickListener, action 1). */
        @JvmStatic
        @JvmName("onCreateViewHolder\$lambda\$0")
        fun onCardClicked(adapter: FilteredProductListAdapter, position: Int, view: View) {
            adapter.onItemClicked.invoke(adapter.productsList[position])
        }

        /** The card's quick add tapped (relay TrustBadgeClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$2\$lambda\$1")
        fun onQuickAddClicked(adapter: FilteredProductListAdapter, position: Int, view: View) {
            adapter.onQuickAdd.invoke(adapter.productsList[position])
        }
    }

    // Replaces the ids wholesale and rebinds all rows, since any visible heart may change.
    fun wishListedProducts(mList: ArrayList<String>) {
        wishList.clear()
        wishList.addAll(mList)
        notifyDataSetChanged()
    }

}
