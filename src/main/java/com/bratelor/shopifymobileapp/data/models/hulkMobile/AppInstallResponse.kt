package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** The backend's acknowledgement of a tracking call. */
class AppInstallResponse(
    var status: Boolean? = null,
    var message: String? = null,
)
