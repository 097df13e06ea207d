/*
 * Reads the renewed customer token and its expiry; errors from the renewal are reported in
 * userErrors.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of customerAccessTokenRenew. */
class CustomerAccessTokenData {
    var customerAccessTokenRenew: CustomerAccessTokenRenew? = null
}

class CustomerAccessTokenRenew {
    var customerAccessToken: CustomerAccessToken? = null
    var userErrors: ArrayList<UserError>? = null
}

class CustomerAccessToken {
    var accessToken: String? = null
    /**
     * Expiry as the timestamp text the API sends.
     */
    var expiresAt: String? = null
}
