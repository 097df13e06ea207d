package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

/** Reply of POST orders/{id}/cancel.json; [errors] says why an order cannot be cancelled. */
class CancelOrderResponse {
    var errors: String? = null
}
