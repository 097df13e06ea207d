/*
 * Fetches notification history by pairing the caller's query map with the app emblem that is read
 * from preferences on every call.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem

suspend fun HulkMobileRepositoryImpl.notificationHistoryRequest(
    notificationsAPIQuery: HashMap<String, Any?>
) = apiService.getNotificationHistory(
    emblem = preferences.getAppEmblem(),
    notificationsAPIQuery = notificationsAPIQuery
)
