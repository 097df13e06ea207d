package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/**
 * A product option (Size, Color) with its values. The variant pickers keep the chosen value in
 * [selectedValue] and the shown (translated) one in [translatedSelectedValue].
 */
class ShopifyOptions {
    var name: String? = null
    var values: ArrayList<String>? = null
    var translatedName: String? = null
    var translatedValues: ArrayList<String>? = null
    var selectedValue: String = ""
    var translatedSelectedValue: String = ""

    companion object {
        /**
         * The title of the variant the chosen values name ("Red / M"), as the Storefront API
         * titles variants; null while any option has no chosen value.
         */
        fun variantName(options: List<ShopifyOptions>): String? {
            if (options.isEmpty() || options.any { it.selectedValue.isEmpty() }) return null
            return options.joinToString(" / ") { it.selectedValue }
        }
    }
}
