package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of collection(id): the collection and a page of its products. */
class ShopifyCollectionMain {
    var collection: ShopifyCollection? = null
}
