/*
 * Gson maps an order reply onto nested classes: AdminOrder holds the totals, line items,
 * fulfillments and shipping address, each read by its snake_case key. Every field is nullable and
 * money stays text, so callers must parse amounts and handle missing keys.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/** An order in the Admin REST shape ({"order": {...}}), from the Admin API or the order tracker. */
class OrderDetailModel {
    @SerializedName("order")
    var order: AdminOrder? = null
}

/**
 * Money fields are decimal strings in the order's currency, e.g. "19.99" with currency "USD", and
 * must be parsed before any arithmetic.
 */
class AdminOrder {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("financial_status")
    var financialStatus: String? = null

    @SerializedName("fulfillment_status")
    var fulfillmentStatus: String? = null

    /**
     * Set only for a cancelled order, null otherwise.
     */
    @SerializedName("cancelled_at")
    var cancelledAt: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("subtotal_price")
    var subtotalPrice: String? = null

    @SerializedName("total_tax")
    var totalTax: String? = null

    @SerializedName("total_discounts")
    var totalDiscounts: String? = null

    @SerializedName("total_price")
    var totalPrice: String? = null

    /**
     * Lines of the order, null when the reply has no line_items key.
     */
    @SerializedName("line_items")
    var lineItems: ArrayList<AdminOrderLineItem>? = null

    @SerializedName("fulfillments")
    var fulfillments: ArrayList<AdminFulfillment>? = null

    @SerializedName("shipping_address")
    var shippingAddress: AdminOrderAddress? = null
}

/**
 * Ids are strings; Gson also reads a numeric JSON id into a String.
 */
class AdminOrderLineItem {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("variant_id")
    var variantId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("variant_title")
    var variantTitle: String? = null

    @SerializedName("quantity")
    var quantity: Int? = null

    /**
     * Unit price of one item, so a line with quantity 3 at "5.00" comes to 15.00.
     */
    @SerializedName("price")
    var price: String? = null
}

/**
 * One shipment with its carrier, tracking number and tracking link.
 */
class AdminFulfillment {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("shipment_status")
    var shipmentStatus: String? = null

    @SerializedName("tracking_company")
    var trackingCompany: String? = null

    @SerializedName("tracking_number")
    var trackingNumber: String? = null

    @SerializedName("tracking_url")
    var trackingUrl: String? = null
}

/**
 * Where the order ships; address2 is an optional second line and may be null.
 */
class AdminOrderAddress {
    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("address2")
    var address2: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("province")
    var province: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("zip")
    var zip: String? = null

    @SerializedName("phone")
    var phone: String? = null
}
