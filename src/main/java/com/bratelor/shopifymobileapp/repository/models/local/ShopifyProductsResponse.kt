package com.bratelor.shopifymobileapp.repository.models.local

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyFilter

/** One page of a collection's products as cards, where the next page starts, and the filters. */
class ShopifyProductsResponse(
    val products: ArrayList<ProductModel> = arrayListOf(),
    val hasNextPage: Boolean = false,
    val endCursor: String? = null,
    val filters: ArrayList<ShopifyFilter> = arrayListOf(),
)
