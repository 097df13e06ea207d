/*
 * Shows a product's variant options and reports the matching variant to a listener supplied by the
 * caller. The options appear either as a vertical radio list or as a two-column grid of dropdown
 * triggers. initVariantUI must run before anything else, because it sets the lateinit product and
 * listener, fills variantOptionsList and picks the mode. Each mode either hides the layout and
 * reports the first variant, or builds its adapter and resolves the current selection on the main
 * thread after a 400 ms delay. A selection is resolved by building a name from the options with
 * ShopifyOptions.variantName and matching it against the variant titles.
 */
package com.bratelor.shopifymobileapp.ui.productVariant

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getLayoutInflater
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyOptions
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantEdge
import com.bratelor.shopifymobileapp.databinding.LayoutProductVariantBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductVariantLayout(mContext: Context, attributeSet: AttributeSet) : FrameLayout(mContext, attributeSet) {

    private val binding: LayoutProductVariantBinding = LayoutProductVariantBinding.inflate(context.getLayoutInflater(), this)
    internal var ddVariantsAdapter: ProductVariantsDropDownTypeAdapter? = null
    /**
     * Shared by both adapters and the selection dialog, which writes each option's chosen value
     * back into it, so resolving always reads the latest choices.
     */
    internal var variantOptionsList: ArrayList<ShopifyOptions> = ArrayList()
    private lateinit var productData: ShopifyProductNode
    private lateinit var onChangeVariantListener: ((variant: ShopifyVariantEdge?) -> (Unit))
    private var radioVariantsAdapter: ProductVariantsRadioTypeAdapter? = null
    private var variantType: String? = null

    fun initVariantUI(product: ShopifyProductNode, forceRadio: Boolean = false, listener: (variant: ShopifyVariantEdge?) -> Unit) {
        productData = product
        onChangeVariantListener = listener
        //initiate the types of the variants!
        variantOptionsList.addAll(product.options ?: ArrayList())
        // The radio style is used when the app-wide product page style is "radio" or the caller
        // forces it; any other value, including null, gives the dropdown grid.
        if (BaseApplication.productPage?.data?.variantStyle == "radio" || forceRadio) {
            variantsRadioType()
        } else {
            variantsDropDownType()
        }
    }

    private fun variantsDropDownType() {
        // Only the first option is inspected: if it has no values, the first variant is reported
        // and no UI is built.
        if (variantOptionsList.firstOrNull()?.values.isNullOrEmpty().not()) {
            // Only the first value of the first option is compared; a match hides the whole layout
            // and reports the first variant directly.
            if (variantOptionsList[0].values?.get(0) == "Default Title") {
                binding.mainLayout.beGone()
                onChangeVariantListener?.invoke(productData.variants?.edges?.firstOrNull())
            } else {
                binding.mainLayout.beVisible()
                ddVariantsAdapter = ProductVariantsDropDownTypeAdapter {
                    val option = variantOptionsList[it]
                    if (!option.values.isNullOrEmpty()) {
                        if (option.translatedValues == null) {
                            option.translatedValues = option.values
                        }
                        // An empty selectedValue opens the dialog at index 0; otherwise the index
                        // comes from the raw values, e.g. values [S, M, L] with "M" selected gives
                        // 1.
                        val selectedVariantIndex = if (option.selectedValue == "") 0 else option.values!!.indexOf(option.selectedValue)
                        variantOptionsDialog(option.values!!, option.translatedValues!!, option, it, selectedVariantIndex)
                    }
                }
                binding.rvVariants.adapter = ddVariantsAdapter
                binding.rvVariants.layoutManager = GridLayoutManager(context, 2)
                ddVariantsAdapter?.submitList(variantOptionsList)
                // The initial selection is resolved after a 400 ms pause, and the listener is
                // invoked only once work is back on the main thread.
                CoroutineScope(Dispatchers.Default).launch {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        getSelectedVariantDropdown()
                    }
                }
            }
        } else {
            returnFirstVariant()
        }
    }

    private fun variantsRadioType() {
        if (variantOptionsList.firstOrNull()?.values.isNullOrEmpty().not()) {
            if (variantOptionsList[0].values?.get(0) == "Default Title") {
                binding.mainLayout.beGone()
                onChangeVariantListener?.invoke(productData.variants?.edges?.firstOrNull())
            } else {
                binding.mainLayout.beVisible()
                // Every radio change resolves the variant again from the updated option list.
                radioVariantsAdapter = ProductVariantsRadioTypeAdapter(context, variantOptionsList) {
                    getSelectedVariantRadio()
                }
                binding.rvVariants.layoutManager = LinearLayoutManager(context)
                binding.rvVariants.adapter = radioVariantsAdapter
                CoroutineScope(Dispatchers.Default).launch {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        getSelectedVariantRadio()
                    }
                }
            }
        } else returnFirstVariant()
    }

    /**
     * Walks the edges in order and stops at the first node whose title equals the name. A null
     * name reports the first variant, and a missing edge list or no match reports null.
     */
    private fun getSelectedVariant(selectedVariant: String?) {
        if (null != selectedVariant) {
            val i = productData.variants?.edges?.iterator()
            if (null != i) {
                var variant: ShopifyVariantEdge? = null
                while (i.hasNext()) {
                    val c = i.next()
                    if (c.node?.title == selectedVariant) {
                        variant = c
                        break
                    }
                }
                if (null == variant) {
                    onChangeVariantListener?.invoke(null)
                } else {
                    onChangeVariantListener.invoke(variant)
                }
            } else {
                onChangeVariantListener.invoke(null)
            }
        } else {
            returnFirstVariant()
        }
    }

    internal fun getSelectedVariantDropdown() {
        variantType = "dropdown"
        getSelectedVariant(ShopifyOptions.variantName(variantOptionsList))
    }

    internal fun getSelectedVariantRadio() {
        variantType = "radio"
        getSelectedVariant(ShopifyOptions.variantName(variantOptionsList))
    }

    private fun returnFirstVariant() {
        onChangeVariantListener?.invoke(productData.variants?.edges?.firstOrNull())
    }

    /**
     * The dialog shows the translated names, but a pick stores the untranslated value at the same
     * index, so both lists must line up item for item; picking index 2 stores variantNames[2] and
     * translatedVariantNames[2].
     */
    private fun variantOptionsDialog(variantNames: ArrayList<String>, translatedVariantNames: ArrayList<String>, variantOption: ShopifyOptions, typeIndex: Int, selectedIndex: Int) {
        DropDownVariantSelectionDialog.Builder(context)
                .variantOption(variantOption)
                .optionsList(translatedVariantNames)
                .setOptionIndexes(selectedIndex, typeIndex)
                .onVariantSelected {
                    variantOption.selectedValue = variantNames[it]
                    variantOption.translatedSelectedValue = translatedVariantNames[it]
                    // The same option object is written back into its slot, then only that grid
                    // cell is refreshed before the variant is resolved again.
                    variantOptionsList[typeIndex] = variantOption
                    ddVariantsAdapter?.notifyItemChanged(typeIndex)
                    getSelectedVariantDropdown()
                }.show()
    }

    /**
     * Returns the name for the current selections, built the same way as the name used to match
     * variants.
     */
    fun getSelectVariantName() = ShopifyOptions.variantName(variantOptionsList)


}
