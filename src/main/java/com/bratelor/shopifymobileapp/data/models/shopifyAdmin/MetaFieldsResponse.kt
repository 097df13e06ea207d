/*
 * Plain fields matching the JSON keys hold each metafield; value stays text whatever type says, so
 * callers parse it.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

/** Reply of GET products/{id}/metafields.json. */
class MetaFieldsResponse {
    var metafields: ArrayList<AdminMetafield>? = null
}

class AdminMetafield {
    var id: String? = null
    var namespace: String? = null
    var key: String? = null
    var value: String? = null
    var type: String? = null
}
