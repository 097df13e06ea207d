package com.bratelor.shopifymobileapp.data.models.search.boost

import com.google.gson.annotations.SerializedName

/** One value of a filter option with the number of products that have it. */
class BoostFilterValue {
    var key: String? = null
    var label: String? = null

    @SerializedName("doc_count")
    var docCount: Int? = null

    var selected: Boolean = false
}
