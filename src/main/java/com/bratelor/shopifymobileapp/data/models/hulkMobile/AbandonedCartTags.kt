package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** [timeStamp] is epoch seconds, or "" when the cart is cleared. */
class AbandonedCartTags(
    var cartImage: String? = null,
    var productName: String? = null,
    var productId: String? = null,
    var userId: String? = null,
    var timeStamp: Any? = null,
)
