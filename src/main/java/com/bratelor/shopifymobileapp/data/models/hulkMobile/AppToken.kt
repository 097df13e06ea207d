package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * Answer of the app-token request: [apiToken] (encrypted, see AES) for a known store, or a
 * [message] saying why there is none.
 */
class AppToken(
    var apiToken: String? = null,
    var message: String? = null,
)
