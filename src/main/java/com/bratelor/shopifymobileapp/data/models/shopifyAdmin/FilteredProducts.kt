package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

/** One page of a collection's products filtered by tags and sorted. */
class FilteredProducts {
    var products: ArrayList<FilteredProductModel>? = null
}
