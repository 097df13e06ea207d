package com.bratelor.shopifymobileapp.data.models.search.cloudSearch

/**
 * A search: the words [query], the chosen facet values by facet name in [filters], and the page
 * ([page] from 1, [limit] products a page).
 */
class CloudSearchRequestBody {
    var shop: String? = null
    var query: String? = null
    var filters: HashMap<String, ArrayList<String>>? = null
    var sort: String? = null
    var page: Int? = null
    var limit: Int? = null
}
