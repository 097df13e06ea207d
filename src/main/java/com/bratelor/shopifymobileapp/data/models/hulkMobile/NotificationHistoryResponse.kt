package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** One page of the push notifications sent to this device, and whether it receives them. */
class NotificationHistoryResponse(
    var notifyActive: Int? = null,
    var currentPage: Int? = null,
    var lastPage: Int? = null,
    var data: ArrayList<NotificationHistoryItem>? = null,
)
