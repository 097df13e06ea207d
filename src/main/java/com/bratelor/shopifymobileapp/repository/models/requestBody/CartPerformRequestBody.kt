package com.bratelor.shopifymobileapp.repository.models.requestBody

/** Tells the backend the device changed its cart; [quantity] is the line's new quantity. */
class CartPerformRequestBody(
    var shop: String? = null,
    var deviceId: String? = null,
    var quantity: Int? = null,
)
