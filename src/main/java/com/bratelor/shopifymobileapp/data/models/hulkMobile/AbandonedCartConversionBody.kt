package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Reports that the device's abandoned cart was bought. */
class AbandonedCartConversionBody(
    var shop: String? = null,
    var deviceId: String? = null,
    var data: AbandonedCartConversionData? = null,
)
