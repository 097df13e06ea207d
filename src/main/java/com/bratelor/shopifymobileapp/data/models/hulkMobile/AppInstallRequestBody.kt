package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Sent once, on the first start after install. */
class AppInstallRequestBody(
    var shop: String? = null,
    var deviceId: String? = null,
    var deviceType: Int? = null,
    var appVersion: String? = null,
)
