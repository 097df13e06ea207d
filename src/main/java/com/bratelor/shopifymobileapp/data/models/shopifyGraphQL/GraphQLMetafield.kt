package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** A metafield's type ("single_line_text_field", "list.url", ...) and its value as text. */
class GraphQLMetafield {
    var type: String? = null
    var value: String? = null
}
