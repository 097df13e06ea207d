package com.bratelor.shopifymobileapp.data.models.restockRocket

/** Who to notify, by [email] or [phone]. */
class RestockRocketCustomer {
    var customerId: String? = null
    var acceptsMarketing: Boolean = false
    var email: String? = null
    var phone: String? = null
}
