package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order of the order tracker; createdAt reads "yyyy-MM-dd'T'HH:mm:ss.000000Z". fulfillments is
 * a val because the list adapter smart-casts it.
 */
class OrdersItem(
    @SerializedName("fulfillments")
    val fulfillments: ArrayList<OSTFulfillment?>? = null,
) : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("order_number")
    var orderNumber: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("total_price")
    var totalPrice: Number? = null

    @SerializedName("lineitems")
    var lineitems: ArrayList<OSTLineItem>? = null
}

class OSTLineItem : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("quantity")
    var quantity: Int? = null
}

/** A shipment of an order with its carrier and its tracking history. */
class OSTFulfillment : Serializable {
    /** e.g. "IN_TRANSIT", "DELIVERED". */
    @SerializedName("shopify_status")
    var shopifyStatus: String? = null

    @SerializedName("tracking_company")
    var trackingCompany: String? = null

    @SerializedName("tracking_number")
    var trackingNumber: String? = null

    @SerializedName("location")
    var location: String? = null

    @SerializedName("lineitems")
    var lineitems: ArrayList<FulfillmentLineItemsModel>? = null

    /** Newest first. */
    @SerializedName("tracking_events")
    var trackingEvents: ArrayList<OSTTrackingEvent>? = null
}

class OSTTrackingEvent : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("date")
    var date: String? = null
}
