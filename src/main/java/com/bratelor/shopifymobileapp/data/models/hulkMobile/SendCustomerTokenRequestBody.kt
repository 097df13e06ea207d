package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Ties the device's push token to the customer who just logged in or signed up ([type]). */
class SendCustomerTokenRequestBody(
    var deviceId: String? = null,
    var customerId: String? = null,
    var token: String? = null,
    var apiversion: String? = null,
    var type: String? = null,
)
