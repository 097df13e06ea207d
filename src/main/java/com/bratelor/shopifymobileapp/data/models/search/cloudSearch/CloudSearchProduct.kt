/*
 * Plain fields named after the search reply's JSON keys hold one product and the collections it
 * appears in.
 */
package com.bratelor.shopifymobileapp.data.models.search.cloudSearch

class CloudSearchProduct {
    var id: String? = null
    var name: String? = null
    var imageSrc: String? = null
    var price: String? = null

    /** The collections holding the product. */
    var path: ArrayList<CloudSearchPath?>? = null
}

class CloudSearchPath {
    var handle: String? = null
    var title: String? = null
}
