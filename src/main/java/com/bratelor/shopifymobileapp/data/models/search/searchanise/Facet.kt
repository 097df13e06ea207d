package com.bratelor.shopifymobileapp.data.models.search.searchanise

/** A facet; [type] is "select" (values) or "slider" (a range); [attribute] is its restrictBy key. */
class Facet {
    var title: String? = null
    var attribute: String? = null
    var type: String? = null
    var buckets: ArrayList<Bucket>? = null
}
