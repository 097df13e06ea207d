/*
 * Passes a Searchanise item response, which may be null, to
 * SearchaniseFragment.handleSearchaniseProductResponse. The receiver must be that fragment, or the
 * cast throws.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse

internal class SearchaniseResponseHandler(
    private val receiver: Any?
) : (SearchanizeItemResponse?) -> Unit {
    override fun invoke(response: SearchanizeItemResponse?) {
        (receiver as SearchaniseFragment).handleSearchaniseProductResponse(response)
    }
}
