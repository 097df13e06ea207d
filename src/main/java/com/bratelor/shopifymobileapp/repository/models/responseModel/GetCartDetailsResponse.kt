package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/**
 * The cart priced with the store's volume discounts. Prices are strings in the store currency;
 * discountMessage tells a line which tier applied ("Buy 3+ save 10%").
 */
class GetCartDetailsResponse {
    @SerializedName("items")
    var items: ArrayList<CartDetailsItem>? = null

    @SerializedName("original_total")
    var originalTotal: String? = null

    @SerializedName("discounted_total")
    var discountedTotal: String? = null

    @SerializedName("total_discount")
    var totalDiscount: String? = null
}

class CartDetailsItem {
    @SerializedName("variant_id")
    var variantId: String? = null

    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("quantity")
    var quantity: Int? = null

    @SerializedName("original_price")
    var originalPrice: String? = null

    @SerializedName("discounted_price")
    var discountedPrice: String? = null

    @SerializedName("original_line_price")
    var originalLinePrice: String? = null

    @SerializedName("discounted_line_price")
    var discountedLinePrice: String? = null

    @SerializedName("discount_message")
    var discountMessage: String? = null
}
