package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A past order's lines as they can be bought again now. */
class ReorderDetailsResponse {
    @SerializedName("order")
    var order: ReorderOrder? = null
}

class ReorderOrder {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("line_items")
    var lineItems: ArrayList<ReorderLineItem>? = null
}

/** available is false when the variant is sold out or gone. */
class ReorderLineItem {
    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("variant_id")
    var variantId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("variant_title")
    var variantTitle: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("quantity")
    var quantity: Int? = null

    @SerializedName("available")
    var available: Boolean? = null
}
