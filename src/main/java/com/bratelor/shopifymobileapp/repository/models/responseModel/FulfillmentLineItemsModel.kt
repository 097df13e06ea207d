package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A line of a shipment: picture, title and quantity as shown. */
class FulfillmentLineItemsModel : Serializable {
    @SerializedName("image")
    var image: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("quantity")
    var quantity: String? = null
}
