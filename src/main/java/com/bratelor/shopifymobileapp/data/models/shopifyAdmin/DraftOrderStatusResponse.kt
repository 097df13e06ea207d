/*
 * Gson reads a draft order's status, totals, tax and shipping line; orderId points to the order
 * made from the draft.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/** Reply of GET draft_orders/{id}.json; status is "completed" once its invoice is paid. */
class DraftOrderStatusResponse {
    @SerializedName("draft_order")
    var draftOrder: DraftOrderStatus? = null
}

class DraftOrderStatus {
    var id: String? = null
    var status: String? = null

    @SerializedName("total_price")
    var totalPrice: String? = null

    /**
     * The JSON key total_tax is stored in the field named tax.
     */
    @SerializedName("total_tax")
    var tax: String? = null

    @SerializedName("shipping_line")
    var shippingLine: DraftOrderShippingLine? = null

    @SerializedName("order_id")
    var orderId: String? = null
}

class DraftOrderShippingLine {
    var title: String? = null
    var price: String? = null
}
