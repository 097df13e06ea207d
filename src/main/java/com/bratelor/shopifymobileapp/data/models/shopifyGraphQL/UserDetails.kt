package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** The signed-in customer; [metafield] is set when the query asks for one. */
class UserDetails {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var tags: ArrayList<String>? = null
    var metafield: GraphQLMetafield? = null
}
