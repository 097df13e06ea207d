/*
 * Serializable, so a whole address can travel in an Intent or Bundle; each field is a nullable
 * string read by name from the GraphQL reply.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import java.io.Serializable

/** A customer's mailing address. */
class AddressNode : Serializable {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var company: String? = null
    var phone: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var province: String? = null
    var country: String? = null
    var zip: String? = null
}
