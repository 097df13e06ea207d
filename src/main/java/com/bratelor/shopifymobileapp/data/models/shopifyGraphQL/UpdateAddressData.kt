/*
 * Wraps the customerAddressUpdate payload, which stays null when the reply lacks it.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of customerAddressUpdate. */
class UpdateAddressData {
    var customerAddressUpdate: CustomerAddressPayload? = null
}
