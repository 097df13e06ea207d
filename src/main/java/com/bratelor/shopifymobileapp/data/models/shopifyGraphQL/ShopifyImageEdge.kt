package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import java.io.Serializable

class ShopifyImageEdge {
    var node: ShopifyImage? = null
}

/** An image; [originalSrc] and [url] both hold its address. */
class ShopifyImage : Serializable {
    var url: String? = null
    var originalSrc: String? = null
    var altText: String? = null
}
