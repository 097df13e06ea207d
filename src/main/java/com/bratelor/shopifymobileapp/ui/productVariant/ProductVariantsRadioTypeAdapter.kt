/*
 * Lists each product option as a titled row that hosts its own horizontal RecyclerView of value
 * chips, driven by a RadioVariantSelectionAdapter. Rows read and write the ShopifyOptions objects
 * in itemsList directly. Binding fills missing translations and an empty selection with the first
 * value. A chip tap stores the chosen value and its translation on the option before calling
 * onItemSelected, which takes no arguments, so the new choice is visible only through those option
 * objects.
 */
package com.bratelor.shopifymobileapp.ui.productVariant

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyOptions
import com.bratelor.shopifymobileapp.databinding.ItemQuickViewOptionBinding

class ProductVariantsRadioTypeAdapter constructor(
    private var context: Context,
    private var itemsList: ArrayList<ShopifyOptions>,
    var onItemSelected: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val shopifyOption = itemsList[position]

        if (shopifyOption.translatedValues == null) {
            shopifyOption.translatedValues = shopifyOption.values
        }

        val optionNamesArray = shopifyOption.values
        val optionTranslatedNamesArray = shopifyOption.translatedValues

        (holder as ViewBindingHolder<ItemQuickViewOptionBinding>).binding.tvVariant.text = shopifyOption.translatedName ?: shopifyOption.name

        if (!optionNamesArray.isNullOrEmpty() && !optionTranslatedNamesArray.isNullOrEmpty()) {

            // if selected value doesn't contains any value then update with first value from list
            if (shopifyOption.selectedValue == "") {
                // This runs before the chip adapter is built, so the chip adapter's starting
                // highlight matches this default.
                shopifyOption.selectedValue = optionNamesArray[0] as String
                shopifyOption.translatedSelectedValue = optionTranslatedNamesArray[0] as String
            }

            // specify an adapter
            var radioVariantSelectionAdapter: RadioVariantSelectionAdapter? = null
            // The variable is declared first as null so that this lambda can refer to the adapter
            // it is passed to; by the time a chip is tapped it has been assigned.
            radioVariantSelectionAdapter = RadioVariantSelectionAdapter(shopifyOption) {
                // update shopify option item on radio item selection
                radioVariantSelectionAdapter?.selectItem(it)
                // it is the chip index and is used for both lists; for example, it = 2 stores
                // values[2] and translatedValues[2].
                shopifyOption.selectedValue = optionNamesArray[it] as String
                shopifyOption.translatedSelectedValue = optionTranslatedNamesArray[it] as String
                onItemSelected()
            }
            // A new layout manager and chip adapter are set on every bind, so a recycled row drops
            // the previous option's chips.
            holder.binding.rvVariants.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.binding.rvVariants.adapter = radioVariantSelectionAdapter
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemQuickViewOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

}
