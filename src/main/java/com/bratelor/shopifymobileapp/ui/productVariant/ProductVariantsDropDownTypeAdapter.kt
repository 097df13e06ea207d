/*
 * Shows each product option as a dropdown-style row whose text is the option's chosen value, and
 * reports a tap on that text to onVariantSelected with the row's position. ListAdapter diffs
 * submitted lists with ShopifyOptionDiffUtil. Binding also writes defaults back into the
 * ShopifyOptions item itself: a missing translations list is replaced by the raw values, and an
 * empty selection becomes the first value. A row that has been shown therefore leaves its option
 * with a selection filled in.
 */
package com.bratelor.shopifymobileapp.ui.productVariant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyOptions
import com.bratelor.shopifymobileapp.databinding.ItemVariantBinding

class ProductVariantsDropDownTypeAdapter constructor(private var onVariantSelected: (Int) -> Unit)
    :
    ListAdapter<ShopifyOptions, RecyclerView.ViewHolder>(ShopifyOptionDiffUtil()) {

    /**
     * Items are matched by option name and compared by name and selected value, so a new list
     * that changes only selectedValue rebinds the row.
     */
    class ShopifyOptionDiffUtil : DiffUtil.ItemCallback<ShopifyOptions>() {
        override fun areItemsTheSame(
            oldItem: ShopifyOptions,
            newItem: ShopifyOptions
        ): Boolean =
            oldItem.name == newItem.name

        override fun areContentsTheSame(
            oldItem: ShopifyOptions,
            newItem: ShopifyOptions
        ): Boolean =
            oldItem.name == newItem.name &&
                oldItem.selectedValue == newItem.selectedValue &&
                oldItem.translatedSelectedValue == newItem.translatedSelectedValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val shopifyOption = getItem(position) as ShopifyOptions

        // Without translations the raw values stand in, so the index lookups below read the same
        // list twice and always line up.
        if (shopifyOption.translatedValues == null) {
            shopifyOption.translatedValues = shopifyOption.values
        }

        val optionNamesArray = shopifyOption.values
        val optionTranslatedNamesArray =
            shopifyOption.translatedValues

        // Both lists must hold at least one value; otherwise the row's text is not set here and
        // only the click listener is attached.
        if (!optionNamesArray.isNullOrEmpty() && !optionTranslatedNamesArray.isNullOrEmpty()) {
            // if selected value doesn't contains any value then update with first value from list
            if (shopifyOption.selectedValue == "") {

                // Example: values [Red, Blue], translatedValues [Rot, Blau] and no selection store
                // Red and Rot on the item and show Rot; a blank first translation would show Red
                // instead.
                shopifyOption.selectedValue = optionNamesArray[0] as String
                shopifyOption.translatedSelectedValue = optionTranslatedNamesArray[0] as String

                (holder as ViewBindingHolder<ItemVariantBinding>).binding.etVariant.text =
                    optionTranslatedNamesArray[0].ifEmpty { optionNamesArray[0] }

            } else {
                (holder as ViewBindingHolder<ItemVariantBinding>).binding.etVariant.text =
                    shopifyOption.translatedSelectedValue.ifEmpty { shopifyOption.selectedValue }
            }
        }

        (holder as ViewBindingHolder<ItemVariantBinding>).binding.etVariant.setOnClickListener { onVariantSelected(position) }

    }

    /**
     * The view type is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // onBindViewHolder casts holders back to ViewBindingHolder of ItemVariantBinding, so
        // holders for this adapter must come from here.
        return ViewBindingHolder(binding)
    }
}
