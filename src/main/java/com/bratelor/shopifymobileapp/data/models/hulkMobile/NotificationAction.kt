package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** The picture of a notification. */
class NotificationAction(var src: String? = null)
