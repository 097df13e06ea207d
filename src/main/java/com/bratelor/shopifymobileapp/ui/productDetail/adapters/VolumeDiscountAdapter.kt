/*
 * Builds a volume-discount table: the first row is a header with the two given titles, and each
 * later row shows one tier from info.tiers. Row n binds tier n - 1. The wording of the discount
 * column depends on info.discountType, so one adapter serves both percentage and fixed-amount
 * tiers.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemVolumeDiscountBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.VolumeDiscountInfo

/**
 * The volume-discount table of a product: a row per tier, "Buy N+" and "P% off" (percentage) or
 * the amount off each unit (fixed amount). Row 0 holds the column titles.
 */
class VolumeDiscountAdapter(
    private val info: VolumeDiscountInfo,
    private val currencyUtils: CurrencyUtils,
    private val quantityTitle: String,
    private val discountTitle: String,
) : RecyclerView.Adapter<ViewBindingHolder<ItemVolumeDiscountBinding>>() {

    /**
     * A null tier list is treated as empty, which hides the whole table, header included.
     */
    private val tiers = info.tiers.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemVolumeDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemVolumeDiscountBinding>, position: Int) {
        with(holder.binding) {
            // Set on both branches because a recycled holder may have shown the header.
            if (position == 0) topDivider.beVisible() else topDivider.beGone()
            if (position == 0) {
                tvQuantity.text = quantityTitle
                tvDiscount.text = discountTitle
                return
            }
            // Row 1 shows tier 0, since the header takes row 0.
            val tier = tiers[position - 1]
            // A missing minimum quantity shows as "Buy 0+".
            tvQuantity.text = "Buy ${tier.minQuantity ?: 0}+"
            // Any discountType other than "percentage" is treated as a fixed amount per unit and
            // formatted as a price.
            tvDiscount.text = if (info.discountType == "percentage") "${tier.discount}% off"
            else "${currencyUtils.getFormattedPrice(tier.discount)} off each"
        }
    }

    /**
     * Two tiers give three rows. No tiers give none, so a header is never shown on its own.
     */
    override fun getItemCount() = if (tiers.isEmpty()) 0 else tiers.size + 1
}
