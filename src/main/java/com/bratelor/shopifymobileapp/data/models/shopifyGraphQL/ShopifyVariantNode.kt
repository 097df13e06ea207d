/*
 * Models one product variant: its prices, image, weight, and the option name/value pairs that pick
 * it.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import com.google.gson.annotations.SerializedName

/** A product variant; its [title] is the selected option values joined by " / ". */
class ShopifyVariantNode {
    var id: String? = null
    var title: String? = null
    var sku: String? = null
    var weight: Double? = null
    var weightUnit: String? = null
    var price: MoneyV2? = null
    var compareAtPrice: MoneyV2? = null
    var image: ShopifyImage? = null

    /**
     * Maps the JSON key availableForSale onto the is-prefixed property. A reply without the key
     * leaves it false.
     */
    @SerializedName("availableForSale")
    var isAvailableForSale: Boolean = false

    var selectedOptions: ArrayList<SelectedOption>? = null
}

class SelectedOption {
    var name: String? = null
    var value: String? = null
}
