package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Reports an order placed in the app. */
class SaleRequestBody(
    var shop: String? = null,
    var deviceId: String? = null,
    var data: SaleData? = null,
)
