package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Registers the device's push token with the backend. deviceType 1 is Android. */
class MobileUserRequestBody(
    var deviceId: String? = null,
    var fcmToken: String = "",
    var deviceType: Int = 1,
    var appVersion: String = "",
    var countryCode: String? = null,
    var tags: Tags? = null,
)
