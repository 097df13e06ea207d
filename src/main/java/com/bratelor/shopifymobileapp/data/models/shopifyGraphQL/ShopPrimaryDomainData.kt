/*
 * Maps the shop reply: shop holds its name and its primary domain, whose host and url stay null
 * when absent.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of shop { primaryDomain { url } }. */
class ShopPrimaryDomainData {
    var shop: ShopDetails? = null
}

class ShopDetails {
    var name: String? = null
    var primaryDomain: ShopDomain? = null
}

class ShopDomain {
    var host: String? = null
    var url: String? = null
}
