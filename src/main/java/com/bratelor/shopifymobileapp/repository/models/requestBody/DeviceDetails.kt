package com.bratelor.shopifymobileapp.repository.models.requestBody

/** App and device versions attached to an error log. */
class DeviceDetails(
    var versionName: String? = null,
    var versionCode: String? = null,
    var deviceName: String? = null,
    var deviceVersion: String? = null,
)
