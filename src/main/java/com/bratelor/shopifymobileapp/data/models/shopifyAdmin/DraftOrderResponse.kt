package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/** The draft order made; its invoiceUrl is the checkout page to open. */
class DraftOrderResponse {
    @SerializedName("draft_order")
    var draftOrder: DraftOrderInfo? = null
}

class DraftOrderInfo {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("invoice_url")
    var invoiceUrl: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("subtotal_price")
    var subtotalPrice: String? = null

    @SerializedName("total_price")
    var totalPrice: String? = null
}
