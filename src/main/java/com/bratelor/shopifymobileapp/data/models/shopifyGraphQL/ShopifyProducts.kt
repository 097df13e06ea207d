package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** One page of products, with the filters the collection offers. */
class ShopifyProducts {
    var edges: ArrayList<ShopifyProductEdge>? = null
    var pageInfo: PageInfo? = null
    var filters: ArrayList<ShopifyFilter>? = null
}

/** A product filter of a collection (availability, price, a tag or an option). */
class ShopifyFilter {
    var id: String? = null
    var label: String? = null
    var type: String? = null
    var values: ArrayList<ShopifyFilterValue>? = null
}

/** One value of a filter; [input] is the ProductFilter JSON to send back to filter by it. */
class ShopifyFilterValue {
    var id: String? = null
    var label: String? = null
    var count: Int? = null
    var input: String? = null
}
