package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Sent once per app start. */
class AppSessionRequestBody(
    var shop: String? = null,
    var deviceId: String? = null,
    var data: AppSessionData? = null,
)
