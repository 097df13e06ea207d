package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** The device's latest cart product, for abandoned-cart reminders; blank tags clear it. */
class AbandonedCartTagsRequestBody(
    var deviceId: String? = null,
    var tags: AbandonedCartTags? = null,
)
