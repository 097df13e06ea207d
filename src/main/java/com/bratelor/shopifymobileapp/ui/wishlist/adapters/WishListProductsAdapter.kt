/*
 * Shows one wishlist's products as cards, square or portrait as the store-wide collection setting
 * says each time getItemViewType is asked. Both card kinds are filled by the shared bindCard. It
 * sets the title, the formatted price and the image through the Koin-injected CurrencyUtils and
 * PhotoLoader, and it hides the old price. The add-to-cart button and both remove controls call
 * the constructor callbacks directly with the bound product. A tap on the card goes through a
 * relay listener, and the holders' static functions forward a product to onProductClick.
 */
package com.bratelor.shopifymobileapp.ui.wishlist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProduct
import com.bratelor.shopifymobileapp.databinding.ItemAdvancedWishListProductPortraitBinding
import com.bratelor.shopifymobileapp.databinding.ItemAdvancedWishListProductSquareBinding
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageClickListener
import com.bratelor.shopifymobileapp.ui.customPage.CustomPageMenuClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The products of a wishlist as cards, portrait or square as the store's collection settings say.
 * A card opens its product; "add to cart" moves it to the cart; the cross removes it.
 */
class WishListProductsAdapter(
    private val products: ArrayList<AdvancedWishListProduct>,
    private val onProductClick: (AdvancedWishListProduct) -> Unit,
    private val onProductAddToCart: (AdvancedWishListProduct) -> Unit,
    private val onRemoveProduct: (AdvancedWishListProduct) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Resolved lazily from Koin through KoinComponent on first use, so a Koin module must provide
     * both before the first bind.
     */
    private val photoLoader: PhotoLoader by inject()
    private val currencyUtils: CurrencyUtils by inject()

    /**
     * The type ignores position, so every row gets the same layout. Any value other than "square"
     * gives PORTRAIT.
     */
    override fun getItemViewType(position: Int) =
        if (BaseApplication.collectionSettings.productImageType == "square") SQUARE else PORTRAIT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SQUARE) {
            SquareHolder(ItemAdvancedWishListProductSquareBinding.inflate(inflater, parent, false))
        } else {
            PortraitHolder(ItemAdvancedWishListProductPortraitBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions map one to one onto products; there is no leading extra row here.
        val product = products[position]
        when (holder) {
            is PortraitHolder -> with(holder.binding) {
                bindCard(product, tvProductTitle, tvCurrentPrice, tvOldPrice, ivProductImage)
                btnAddToCart.setOnClickListener { onProductAddToCart(product) }
                // Two separate controls remove the item, and both call the same callback.
                layoutRemoveItem.setOnClickListener { onRemoveProduct(product) }
                ivWishListClose.setOnClickListener { onRemoveProduct(product) }
                // Portrait and square cards use different relay listener classes and action
                // numbers for the same product tap.
                root.setOnClickListener(CustomPageClickListener(1, this@WishListProductsAdapter, product))
            }
            is SquareHolder -> with(holder.binding) {
                bindCard(product, tvProductTitle, tvCurrentPrice, tvOldPrice, ivProductImage)
                btnAddToCart.setOnClickListener { onProductAddToCart(product) }
                layoutRemoveItem.setOnClickListener { onRemoveProduct(product) }
                ivWishListClose.setOnClickListener { onRemoveProduct(product) }
                root.setOnClickListener(CustomPageMenuClickListener(2, this@WishListProductsAdapter, product))
            }
        }
    }

    /**
     * Takes plain views instead of a binding so that both card bindings can share it.
     */
    private fun bindCard(
        product: AdvancedWishListProduct,
        title: android.widget.TextView,
        price: android.widget.TextView,
        oldPrice: View,
        image: android.widget.ImageView
    ) {
        title.text = product.title
        price.text = currencyUtils.getFormattedPrice(product.price)
        // The old price view is hidden on every card, whatever the product holds.
        oldPrice.beGone()
        photoLoader.loadImageUrl(product.image, image)
    }

    override fun getItemCount() = products.size

    /** A portrait card (relay CustomPageClickListener, action 1). */
    class PortraitHolder(val binding: ItemAdvancedWishListProductPortraitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            fun onProductClick(adapter: WishListProductsAdapter, product: AdvancedWishListProduct, view: View) {
                // Forwards the product to the adapter's onProductClick callback; the view is not
                // passed on.
                adapter.onProductClick(product)
            }
        }
    }

    /** A square card (relay CustomPageMenuClickListener, action 2). */
    class SquareHolder(val binding: ItemAdvancedWishListProductSquareBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            fun onProductClick(adapter: WishListProductsAdapter, product: AdvancedWishListProduct, view: View) {
                adapter.onProductClick(product)
            }
        }
    }

    companion object {
        /**
         * Ids shared by getItemViewType and onCreateViewHolder.
         */
        private const val PORTRAIT = 0
        private const val SQUARE = 1
    }
}
