/*
 * Binds cloud search products to product card rows, filling in the title, one image and the
 * formatted price, and keeping the vendor, old price, sale label, wishlist and quick-add elements
 * gone. Collection settings choose the image: "fill" crops both image views, and "square" shows
 * the square image while any other value shows the portrait one. Taps on the card root call
 * onItemClicked. Both quick-add controls go through relay listener classes to static companion
 * methods that call onQuickAdd. The three private companion helpers ignore a null product.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.setQuickView
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.ui.blogList.BlogListClickListener
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedSliderHomeSearchClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CloudProductListAdapter(
    private var productsList: ArrayList<CloudSearchProduct>,
    private var collectionSettings: AppSectionData,
    private var showWishList: Boolean,
    private var onQuickAdd: (CloudSearchProduct) -> Unit,
    private var onItemClicked: (CloudSearchProduct) -> Unit,
    private var onItemWishListed: (CloudSearchProduct, Boolean, Int) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductCardBinding>>(), KoinComponent {

    /**
     * Its contents are replaced in full by wishListedProducts.
     */
    private var wishList: ArrayList<String> = arrayListOf()

    /**
     * Koin resolves this lazily on first access, so the first bind needs the module that provides
     * it to be loaded.
     */
    private val currencyUtils: CurrencyUtils by inject()

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductCardBinding>, position: Int) {
        with(holder.binding) {
            // Every bind resets these because recycled holders may still carry state from another
            // row.
            tvQuickAdd.beGone()
            circleView.beGone()
            setQuickView(collectionSettings)
            layoutWishList.beGone()

            val mItem = productsList[position]

            tvProductTitle.text = mItem?.name

            // Only "fill" changes the scale type; any other value leaves the layout's default.
            if(collectionSettings.imageViewType == "fill"){
                ivSquareProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
                ivPortraitProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }


            //check visible product image type
            if(collectionSettings.productImageType == "square"){
                // Only one image view stays visible, so the other one never shows an image from a
                // recycled row.
                ivSquareProductImage.beVisible()
                ivPortraitProductImage.beGone()
                ivSquareProductImage.loadImage(mItem?.imageSrc)
            }else{
                // Any type other than "square", null included, uses the portrait image.
                ivSquareProductImage.beGone()
                ivPortraitProductImage.beVisible()
                ivPortraitProductImage.loadImage(mItem?.imageSrc)
            }

            // Cloud results show only the current price, so vendor, old price and the sale label
            // are always hidden.
            tvProductVendor.beGone()

            tvOldPrice.beGone()
            labelOnSale.beGone()
            tvCurrentPrice.text =
                currencyUtils.getFormattedPrice(mItem?.price)

            // The lambda captures this row's product, and each rebind replaces it, so a recycled
            // view always acts on its current item.
            root.setOnClickListener {
                onItemClickAction(
                    mItem,
                    this@CloudProductListAdapter,
                )
            }
            // The adapter itself goes to the relay, so the companion helpers can reach its private
            // callbacks.
            tvQuickAdd.setOnClickListener(BlogListClickListener(3, mItem, this@CloudProductListAdapter))

            buttonQuickAdd.setOnClickListener(FeaturedSliderHomeSearchClickListener(2, mItem, this@CloudProductListAdapter))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProductCardBinding> {
        // Passing parent with attachToParent false gives correct layout params and leaves
        // attaching to RecyclerView.
        val binding = ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    /**
     * Copies the ids instead of keeping mList, so later changes to the caller's list have no
     * effect, then rebinds every row.
     */
    fun wishListedProducts(mList: ArrayList<String>) {
        wishList.clear()
        wishList.addAll(mList)
        notifyDataSetChanged()
    }

    companion object {

        /**
         * As companion members these helpers may read the adapter's private callback fields that
         * are passed in explicitly.
         */
        private fun onItemClickAction(
            product: CloudSearchProduct?,
           adapter: CloudProductListAdapter
        ) {
            product?.let { adapter.onItemClicked(it) }
        }

        private fun tvQuickAddAction(
            product: CloudSearchProduct?,
            adapter: CloudProductListAdapter
        ) {
            product?.let { adapter.onQuickAdd(it) }
        }

        /**
         * Behaves exactly like tvQuickAddAction; the two differ only in which relay calls them.
         */
        private fun buttonQuickAddAction(
            product: CloudSearchProduct?,
            adapter: CloudProductListAdapter
        ) {
            product?.let { adapter.onQuickAdd(it) }
        }

        /** Quick add tapped (relay BlogListClickListener, mode 3). */
        @JvmStatic
        fun onTvQuickAddClick(product: CloudSearchProduct?, adapter: CloudProductListAdapter, view: View) =
            tvQuickAddAction(product, adapter)

        /** The quick add button tapped (relay FeaturedSliderHomeSearchClickListener, selector 2). */
        @JvmStatic
        fun onButtonQuickAddClick(product: CloudSearchProduct?, adapter: CloudProductListAdapter, view: View) =
            buttonQuickAddAction(product, adapter)

    }
}
