package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** A shop page (or a plain link shown like one): its title and web address. */
class StorePage(
    var title: String? = null,
    var onlineStoreUrl: String? = null,
)
