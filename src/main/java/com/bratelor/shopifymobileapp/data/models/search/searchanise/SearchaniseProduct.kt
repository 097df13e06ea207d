/*
 * Gson reads one Searchanise result item; product_id, list_price and image_link map by
 * @SerializedName, and the rest map by their own names.
 */
package com.bratelor.shopifymobileapp.data.models.search.searchanise

import com.google.gson.annotations.SerializedName

class SearchaniseProduct {
    @SerializedName("product_id")
    var productId: String? = null

    var title: String? = null
    var vendor: String? = null
    var price: String? = null

    @SerializedName("list_price")
    var listPrice: String? = null

    @SerializedName("image_link")
    var imageLink: String? = null

    /**
     * Nullable stock count, null when the item omits it.
     */
    var quantity: Int? = null

    /** The tags joined by "[:ATTR:]". */
    var tags: String? = null
}
