package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of node(id) for a Page. */
class StorePageResponse {
    var node: StorePage? = null
}
