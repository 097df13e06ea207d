package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

class FilteredProductModel {
    var product: FilteredProduct? = null
}

class FilteredProduct {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var vendor: String? = null
    /** The product's tags, comma-separated as the Admin API writes them. */
    var tags: String? = null
    var media: ArrayList<FilteredProductMedia>? = null
    var variants: ArrayList<FilteredProductVariant>? = null
}

/** An image of the product; [media] is its address. */
class FilteredProductMedia {
    var media: String? = null
}

class FilteredProductVariant {
    var id: String? = null
    var price: String? = null

    @SerializedName("compare_at_price")
    var compareAtPrice: String? = null
}
