/*
 * Hands each cloud search response, null included, to the fragment's
 * handleCloudSearchResultResponse, so that fragment method can serve as a callback.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse

internal class SearchResultHandler(private val fragment: CloudSearchFragment) : (CloudSearchResponse?) -> Unit {
    override fun invoke(response: CloudSearchResponse?) = fragment.handleCloudSearchResultResponse(response)
}
