/*
 * Gson maps one Boost search result, with its image list and collection list, onto these classes
 * by the JSON keys.
 */
package com.bratelor.shopifymobileapp.data.models.search.boost

import com.google.gson.annotations.SerializedName

class BoostProduct {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var vendor: String? = null

    @SerializedName("product_type")
    var productType: String? = null

    /**
     * Starts as false, so a product whose reply lacks the key reads as unavailable.
     */
    var available: Boolean = false

    @SerializedName("price_min")
    var priceMin: String? = null

    @SerializedName("compare_at_price_min")
    var compareAtPriceMin: String? = null

    @SerializedName("images_info")
    var imagesInfo: ArrayList<BoostImage>? = null

    /**
     * Starts as an empty list, so a reply without the key still gives a list to iterate.
     */
    @SerializedName("original_tags")
    var originalTags: ArrayList<String> = arrayListOf()

    /**
     * Also starts empty when the reply has no collections key.
     */
    var collections: ArrayList<BoostCollection> = arrayListOf()
}

class BoostImage {
    var src: String? = null
}

class BoostCollection {
    var id: String? = null
    var handle: String? = null
    var title: String? = null
}
