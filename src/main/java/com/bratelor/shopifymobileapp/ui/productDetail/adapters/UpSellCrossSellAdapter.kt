/*
 * Binds each cross-sell product to a portrait card with its picture, title and formatted price. A
 * tap goes through UpSellCrossSellClickListener, built with the adapter, the product and action 1,
 * to the holder companion's onProductClick. That function only forwards the product to the
 * adapter's private callback, which it can reach because PortraitTypeHolder is nested inside the
 * adapter.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.databinding.ItemPortraitImageBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.UpSellCrossSellProducts
import com.bratelor.shopifymobileapp.ui.customSections.adapters.UpSellCrossSellClickListener

/**
 * The products the store offers with the one just added (cross-sell popup): picture, title and
 * price; a tap hands the product to onProductClick.
 */
class UpSellCrossSellAdapter(
    private val products: ArrayList<UpSellCrossSellProducts>,
    private val currencyUtils: CurrencyUtils,
    private val onProductClick: (UpSellCrossSellProducts) -> Unit,
) : RecyclerView.Adapter<UpSellCrossSellAdapter.PortraitTypeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PortraitTypeHolder(
        ItemPortraitImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: PortraitTypeHolder, position: Int) {
        val product = products[position]
        holder.binding.ivProductImage.loadImage(product.image)
        holder.binding.tvProductTitle.text = product.title
        // The formatted price goes into tvProductQuantity, the card's third text view.
        holder.binding.tvProductQuantity.text = currencyUtils.getFormattedPrice(product.price)
        // The listener holds the product itself rather than the position, so a tap reports the
        // product bound here.
        holder.binding.root.setOnClickListener(UpSellCrossSellClickListener(this, product, 1))
    }

    override fun getItemCount() = products.size

    /**
     * Holds the card binding directly instead of using ViewBindingHolder; its companion receives
     * the product taps.
     */
    class PortraitTypeHolder(val binding: ItemPortraitImageBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /** A product tap (relay UpSellCrossSellClickListener, action 1). */
            @JvmStatic
            fun onProductClick(adapter: UpSellCrossSellAdapter, product: UpSellCrossSellProducts, view: View) =
                adapter.onProductClick(product)
        }
    }
}
