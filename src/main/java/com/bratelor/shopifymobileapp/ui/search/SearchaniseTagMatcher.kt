/*
 * Accepts a Searchanise product when any of its tags equals the hidden result's text, ignoring
 * case.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.hulkMobile.HideSearchResult
import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchaniseProduct

class SearchaniseTagMatcher(private val item: HideSearchResult) :
    (SearchaniseProduct) -> Boolean {
    override fun invoke(product: SearchaniseProduct): Boolean {
        // Kotlin splits on the literal text, so "Sale[:ATTR:]New" gives "Sale" and "New"; null
        // tags give false.
        val tags = product.tags?.split("[:ATTR:]")
        return tags?.any {
            it.equals(item.result.toString(), true)
        } ?: false
    }
}
