package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/**
 * The cart sent to the product options / volume discount app, which creates a Shopify draft order
 * with the discounted prices.
 */
class DraftOrderRequestBody(
    @SerializedName("shop")
    var shop: String? = null,
    @SerializedName("customer_id")
    var customerId: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("line_items")
    var lineItems: ArrayList<DraftOrderLineItem>? = null,
)

/** properties are the product options chosen for the line (name to value). */
class DraftOrderLineItem(
    @SerializedName("variant_id")
    var variantId: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("properties")
    var properties: HashMap<String, String>? = null,
)
