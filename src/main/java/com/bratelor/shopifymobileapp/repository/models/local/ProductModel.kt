package com.bratelor.shopifymobileapp.repository.models.local

/** A product card of the product lists and searches: prices of its first variant. */
class ProductModel {
    var id: String? = null
    var handle: String? = null
    var title: String? = null
    var vendor: String? = null
    var image: String? = null
    var currentPrice: String? = null
    var compareAtPrice: String? = null
    var isAvailableForSale: Boolean = false
}
