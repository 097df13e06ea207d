package com.bratelor.shopifymobileapp.data.models.search.searchanise

/** Reply of Searchanise getresults: one page of items, the facets and query suggestions. */
class SearchanizeItemResponse {
    var totalItems: Int? = null
    var startIndex: Int? = null
    var itemsPerPage: Int? = null
    var currentItemCount: Int? = null
    var items: ArrayList<SearchaniseProduct>? = null
    var facets: ArrayList<Facet>? = null
    var suggestions: ArrayList<String>? = null
}
