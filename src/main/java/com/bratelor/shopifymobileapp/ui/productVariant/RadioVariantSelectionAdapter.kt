/*
 * Draws one option's values as a row of tappable chips, one per entry in values, and highlights
 * the chip at index sel. Colors come from BaseApplication.appButton, with black and white
 * fallbacks: the highlighted chip is filled and the others are outlined. Each chip's root gets a
 * GiftVariantClickListener that holds this adapter and the chip's position, and
 * onRadioVariantClick forwards a position to onColorSelect. The highlight moves only when
 * selectItem is called, which ProductVariantsRadioTypeAdapter does inside its onColorSelect
 * lambda.
 */
package com.bratelor.shopifymobileapp.ui.productVariant

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyOptions
import com.bratelor.shopifymobileapp.databinding.ItemQuickViewVariantBinding
import com.bratelor.shopifymobileapp.ui.cart.giftMotivator.GiftVariantClickListener

class RadioVariantSelectionAdapter constructor(
    private var option: ShopifyOptions,
    private val onColorSelect: (selectedPosition: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted chip. It starts at the option's chosen value, or the first one.
     */
    private var sel: Int = option.values?.indexOf(option.selectedValue)?.takeIf { it >= 0 } ?: 0

    /**
     * A null values list shows no chips; labels are read from translatedValues at the same index.
     */
    override fun getItemCount(): Int {
        return option.values?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Example: with values [S, M, L] and selectedValue M, sel starts at 1, so only the M chip
        // is filled; an unknown value gives -1 from indexOf and sel falls back to 0.
        if (sel == position) {
            (holder as ViewBindingHolder<ItemQuickViewVariantBinding>)
            // No outline here; the selected chip is marked by its fill in the button background
            // color and text in the button text color.
            holder.binding.mainCard.strokeWidth = 0
            holder.binding.mainCard.setCardBackgroundColor(Color.parseColor(BaseApplication.appButton?.bgColor ?: "#000000"))

            holder.binding.tvVariant.textColor(BaseApplication.appButton?.textColor
                ?: "#FFFFFF")
        } else {
            (holder as ViewBindingHolder<ItemQuickViewVariantBinding>)
            // Unselected chips swap the two colors: a width-3 outline and text in the button
            // background color, on a fill in the button text color.
            holder.binding.mainCard.strokeWidth = 3
            holder.binding.mainCard.setStrokeColor(Color.parseColor(BaseApplication.appButton?.bgColor ?: "#000000"))
            holder.binding.mainCard.setCardBackgroundColor(Color.parseColor(BaseApplication.appButton?.textColor
                ?: "#FFFFFF"))

            holder.binding.tvVariant.textColor(BaseApplication.appButton?.bgColor
                ?: "#000000")
        }

        // getOrNull yields null, and an empty label, when translatedValues is missing or shorter
        // than values.
        holder.binding.tvVariant.text = option.translatedValues?.getOrNull(position)

        // The listener gets this adapter, the bound position and the value 1.
        holder.binding.root.setOnClickListener(GiftVariantClickListener(this, position, 1))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemQuickViewVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    /**
     * Nothing here updates the option; the caller stores the new value itself.
     */
    fun selectItem(position: Int) {
        sel = position
        // All chips are rebound so the old one loses its fill and the new one gains it.
        notifyDataSetChanged()
    }

    companion object {
        /** A value chip tap (relay GiftVariantClickListener, mode 1). */
        @JvmStatic
        fun onRadioVariantClick(adapter: RadioVariantSelectionAdapter, position: Int, view: View) = adapter.onColorSelect(position)
    }
}
