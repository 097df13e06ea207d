/*
 * Shows an order's line items as RecyclerView rows with the product image, title, optional variant
 * title, unit price times quantity, and a computed line total. Each holder is inflated once from
 * ItemOrderItemsBinding and then filled by position in onBindViewHolder. Prices are formatted
 * through an injected CurrencyUtils, and the divider's visibility depends on whether the row is
 * the last one.
 */
package com.bratelor.shopifymobileapp.ui.orders.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.viewInvisibility
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ItemEdge
import com.bratelor.shopifymobileapp.databinding.ItemOrderItemsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Rows are read from mList only by index and size, and the adapter never changes the list, so a
 * caller that changes it must notify the adapter itself.
 */
class OrderItemAdapter(
    private val mList: ArrayList<ItemEdge>
) : RecyclerView.Adapter<ViewBindingHolder<ItemOrderItemsBinding>>(),
    KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a CurrencyUtils binding must exist before the
     * first row binds.
     */
    private val currencyUtils: CurrencyUtils by inject()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemOrderItemsBinding>, position: Int) {
        val itemsModel = mList[position]
        holder.binding.apply {
            ivProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ivProductImage.loadImage(itemsModel.node?.variant?.image?.url)
            itemsModel.node?.let {
                it.title?.let { itemTitle ->
                    tvProductTitle.text = itemTitle
                }
            }
            // The variant line is shown only when a variant title exists, and is hidden otherwise
            // so a recycled row does not keep the previous item's text.
            itemsModel.node?.variant?.title?.let {
                tvProductVariant.beVisible()
                tvProductVariant.text = it
            } ?: run {
                tvProductVariant.beGone()
            }
            // A null or empty amount falls back to zero for both the unit and total prices.
            if (itemsModel.node?.variant?.price?.amount != null && itemsModel.node?.variant?.price?.amount != "") {
                tvProductPrice.text =
                    "${currencyUtils.getFormattedPrice(itemsModel.node?.variant?.price?.amount)} X ${itemsModel.node?.quantity}"
                // The line total is the amount times the quantity, for example "12.50" and 3 give
                // 37.5, which is passed back as the string "37.5" for formatting.
                tvProductTotalPrice.text =
                    currencyUtils.getFormattedPrice(
                        (itemsModel.node?.variant?.price?.amount!!.toDouble() * itemsModel.node?.quantity!!.toDouble()).toString()
                    )
            } else {
                tvProductPrice.text =
                    "${currencyUtils.getFormattedPrice("0")} X ${itemsModel.node?.quantity}"
                tvProductTotalPrice.text = currencyUtils.getFormattedPrice("0")
            }
            // Compares against the current list size, so rows bound before the list grows can keep
            // a stale divider state.
            divider.viewInvisibility(position != mList.size - 1)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemOrderItemsBinding> {
        return ViewBindingHolder(
            ItemOrderItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
