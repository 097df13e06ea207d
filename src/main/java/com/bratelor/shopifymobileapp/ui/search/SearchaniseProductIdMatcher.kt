/*
 * Accepts a Searchanise product whose product id equals the key; a null id matches only a null
 * key.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchaniseProduct

class SearchaniseProductIdMatcher(private val key: String?) :
    (SearchaniseProduct) -> Boolean {
    override fun invoke(product: SearchaniseProduct): Boolean {
        return product.productId == key
    }
}
