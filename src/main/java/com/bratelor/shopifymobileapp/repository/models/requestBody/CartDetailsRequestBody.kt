package com.bratelor.shopifymobileapp.repository.models.requestBody

import com.google.gson.annotations.SerializedName

/** The cart lines to price with the store's volume discounts. */
class CartDetailsRequestBody(
    @SerializedName("shop")
    var shop: String? = null,
    @SerializedName("items")
    var items: ArrayList<CartDetailsRequestItem>? = null,
)

/** price is the unit price before discounts. */
class CartDetailsRequestItem(
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("variant_id")
    var variantId: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("price")
    var price: String? = null,
) {
    /** The options chosen for the line (name to value). */
    @SerializedName("properties")
    var properties: HashMap<String?, Any?>? = null
}
