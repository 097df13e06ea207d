package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** A collection, or the root of a products(query) search, holding one page of [products]. */
class ShopifyCollection {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var image: ShopifyImage? = null
    var products: ShopifyProducts? = null
}
