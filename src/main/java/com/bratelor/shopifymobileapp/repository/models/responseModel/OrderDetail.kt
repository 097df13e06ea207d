package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One order as the order tracker knows it (order-info and order-by-email). */
class OrderDetail : Serializable {
    @SerializedName("data")
    var data: OrdersItem? = null
}
