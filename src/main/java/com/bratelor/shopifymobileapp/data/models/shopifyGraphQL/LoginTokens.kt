package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Message the social-login page posts: the customer token, or the error in [original]. */
class LoginTokens {
    var token: String? = null
    var expiresAt: String? = null
    var original: LoginTokensOriginal? = null
}

class LoginTokensOriginal {
    var message: String? = null
}
