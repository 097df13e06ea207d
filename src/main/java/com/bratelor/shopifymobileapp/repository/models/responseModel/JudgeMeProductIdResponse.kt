package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Judge.me's product for a shop product handle; its [JudgeMeProduct.id] keys the reviews. */
class JudgeMeProductIdResponse {
    var product: JudgeMeProduct? = null
}

class JudgeMeProduct {
    var id: String? = null
    var handle: String? = null
    var title: String? = null

    @SerializedName("external_id")
    var externalId: String? = null
}
