package com.bratelor.shopifymobileapp.db.pojo

import java.io.Serializable

/** A product the user opened, stored in the table "recently_viewed"; productId is the Storefront id. */
class RecentlyViewed(
    var productId: String = "",
    var title: String? = null,
    var image: String? = null,
    var vendor: String? = null,
    var currentPrice: String? = null,
    var oldPrice: String? = null,
) : Serializable {
    /** Row id; a larger id is a later view. */
    var id: Long = 0
}
