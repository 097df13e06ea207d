package com.bratelor.shopifymobileapp.data.models.search.boost

import com.google.gson.annotations.SerializedName

/** Reply of Boost search and collection filter: one page of products and the filter options. */
class BoostSearchData {
    @SerializedName("total_product")
    var totalProduct: Int? = null

    var products: ArrayList<BoostProduct>? = null

    var filter: BoostFilter? = null
}

class BoostFilter {
    var options: ArrayList<BoostFilterOption>? = null
}

/** One filter (vendor, type, tag, price); [filterOptionId] is the request parameter it sets. */
class BoostFilterOption {
    var filterOptionId: String? = null
    var label: String? = null
    var displayType: String? = null
    var values: ArrayList<BoostFilterValue>? = null
}
