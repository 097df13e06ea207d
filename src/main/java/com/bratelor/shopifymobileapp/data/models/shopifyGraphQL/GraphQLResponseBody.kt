package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Body of every Storefront GraphQL reply: the operation's data and any top-level errors. */
class GraphQLResponseBody<T> {
    var data: T? = null
    var errors: ArrayList<GraphQLError>? = null
}

class GraphQLError {
    var message: String? = null
}

/** Error of a customer mutation (customerUserErrors, checkoutUserErrors). */
class CustomerUserError {
    var code: String? = null
    var field: ArrayList<String>? = null
    var message: String? = null
}

/** Error of the mutations that report plain userErrors. */
class UserError {
    var field: ArrayList<String>? = null
    var message: String? = null
}

/** Paging state of a connection. */
class PageInfo : java.io.Serializable {
    var hasNextPage: Boolean = false
    var endCursor: String? = null
}

/** An amount of money as the Storefront API writes it ("19.99"). */
class MoneyV2 : java.io.Serializable {
    var amount: String? = null
    var currencyCode: String? = null
}
