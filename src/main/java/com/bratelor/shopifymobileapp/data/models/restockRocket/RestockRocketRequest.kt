package com.bratelor.shopifymobileapp.data.models.restockRocket

/** A back-in-stock subscription: which variant, who to tell, and what they asked about. */
class RestockRocketRequest(
    var intent: RestockRocketIntent? = null,
    var customer: RestockRocketCustomer? = null,
    var product: RestockRocketProduct? = null,
)
