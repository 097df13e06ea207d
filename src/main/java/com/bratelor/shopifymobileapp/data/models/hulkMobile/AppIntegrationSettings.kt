package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Features of the store's plan: social login, and fonts downloaded at start. */
class AppIntegrationSettings(
    var socialMedia: Boolean? = null,
    var dynamicFont: Boolean? = null,
)
