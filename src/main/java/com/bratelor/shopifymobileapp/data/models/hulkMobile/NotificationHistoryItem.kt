package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** A sent notification; [image] holds a NotificationAction as JSON text. */
class NotificationHistoryItem(
    var heading: String? = null,
    var body: String? = null,
    var image: String? = null,
    var createdAt: String? = null,
)
