/*
 * Every class here is Serializable, which lets a page of orders go into a Bundle or Intent extra;
 * OrdersItem must stay Serializable for that to work.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of the orders of an email address. */
class OrderEmailSearchResponse : Serializable {
    @SerializedName("data")
    var data: ArrayList<OrdersItem>? = null

    @SerializedName("meta")
    var meta: OSTPageMeta? = null
}

/**
 * Has the same fields as HulkPageMeta, but is Serializable.
 */
class OSTPageMeta : Serializable {
    @SerializedName("current_page")
    var currentPage: Int? = null

    @SerializedName("last_page")
    var lastPage: Int? = null

    @SerializedName("total")
    var total: Int? = null
}
