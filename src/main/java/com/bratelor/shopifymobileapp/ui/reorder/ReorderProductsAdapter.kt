/*
 * Fills a fixed list of order lines to be bought again, one row per line, with every text and
 * price taken straight from its ReorderLineItem. The currency formatter and photo loader come from
 * Koin. A tap goes through a click relay to the companion's onProductClicked, which hands that
 * line to the constructor's callback. There is no method to replace the list once the adapter is
 * built.
 */
package com.bratelor.shopifymobileapp.ui.reorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemOrderItemsBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderLineItem
import com.bratelor.shopifymobileapp.ui.filter.boost.BoostAdapterClickRelay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The lines of the order to buy again: picture, title, variant (or "not available"), price × quantity and line total. */
class ReorderProductsAdapter(
    private val lines: List<ReorderLineItem>,
    private val onProductClick: (ReorderLineItem) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemOrderItemsBinding>>(), KoinComponent {

    /**
     * Both are resolved lazily from Koin on first use, so Koin must be started before the first
     * row binds.
     */
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(ItemOrderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemOrderItemsBinding>, position: Int) {
        val line = lines[position]
        with(holder.binding) {
            photoLoader.loadImageUrl(line.image, ivProductImage)
            tvProductTitle.text = line.title
            // Only available == true shows the variant, and a variant named "Default Title", or
            // none, shows as empty. A null or false flag shows the unavailable text with the
            // product title.
            tvProductVariant.text = if (line.available == true) line.variantTitle?.takeIf { it != "Default Title" } ?: ""
            else root.context.getString(R.string.reorder_unavailable, line.title)
            // A missing quantity counts as 1 for both the unit line and the total.
            val quantity = line.quantity ?: 1
            tvProductPrice.text = "${currencyUtils.getFormattedPrice(line.price)} × $quantity"
            // The total is worked out as a Double and passed to the formatter as text. For
            // example, price "12.50" with quantity 3 gives 37.5, passed as "37.5". A missing or
            // unparseable price counts as 0.0.
            tvProductTotalPrice.text = currencyUtils.getFormattedPrice(((line.price?.toDoubleOrNull() ?: 0.0) * quantity).toString())
            // Unavailable rows are dimmed to half opacity but keep their click listener.
            root.alpha = if (line.available == true) 1f else 0.5f
            root.setOnClickListener(BoostAdapterClickRelay(this@ReorderProductsAdapter, position, 1))
            // Every row except the last shows a divider.
            divider.visibility = if (position == lines.lastIndex) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = lines.size

    companion object {
        /** A tap on a line opens its product (relay BoostAdapterClickRelay, kind 1). */
        @JvmStatic
        fun onProductClicked(adapter: ReorderProductsAdapter, position: Int, view: View) {
            adapter.onProductClick(adapter.lines[position])
        }
    }
}
