package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import com.google.gson.annotations.SerializedName

/**
 * Reply of login (customerAccessTokenCreate), registration (customerCreate plus the token) and of
 * the customer queries (customer, read as [user]).
 */
class LoginData {
    @SerializedName("customerAccessTokenCreate")
    var customer: CustomerAccessTokenCreate? = null

    @SerializedName("customer")
    var user: UserDetails? = null

    var customerCreate: CustomerCreate? = null
}

class CustomerAccessTokenCreate {
    @SerializedName("customerAccessToken")
    var accessToken: LoginAccessToken? = null
    var customerUserErrors: ArrayList<CustomerUserError>? = null
}

class LoginAccessToken {
    @SerializedName("accessToken")
    var token: String? = null
    var expiresAt: String? = null
}

class CustomerCreate {
    var customer: UserDetails? = null
    var customerUserErrors: ArrayList<CustomerUserError>? = null
}
