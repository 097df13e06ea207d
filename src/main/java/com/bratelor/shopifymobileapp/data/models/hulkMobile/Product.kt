package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** A product of a featured collection, sent with the section settings. */
class Product(
    var id: String? = null,
    var title: String? = null,
    var image: String? = null,
    var vendor: String? = null,
    var price: String? = null,
    var compareAtPrice: String? = null,
)
