package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Push segmentation tags: last cart update (epoch seconds) and the signed-in customer's id. */
class Tags(
    var cartUpdate: String? = null,
    var shopifyCustomerId: String? = null,
)
