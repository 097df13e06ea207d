package com.bratelor.shopifymobileapp.data.models.search.cloudSearch

class CloudSearchResponse {
    var products: ArrayList<CloudSearchProduct>? = null
    var total: Int? = null
    var page: Int? = null
    var facets: ArrayList<CloudSearchFacet>? = null
}

/** A facet and its values over all matches; [name] is the key for [CloudSearchRequestBody.filters]. */
class CloudSearchFacet {
    var name: String? = null
    var title: String? = null
    var values: ArrayList<CloudSearchFacetValue>? = null
}

class CloudSearchFacetValue {
    var value: String? = null
    var count: Int? = null
    var selected: Boolean = false
}
