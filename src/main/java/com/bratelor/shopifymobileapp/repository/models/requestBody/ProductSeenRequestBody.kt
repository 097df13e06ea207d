package com.bratelor.shopifymobileapp.repository.models.requestBody

/** Tells the backend the device opened a product. */
class ProductSeenRequestBody(
    var shop: String? = null,
    var deviceId: String? = null,
    var productId: String? = null,
)
