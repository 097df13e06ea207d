/*
 * Sends a device's notification status to apiService, adding the app emblem read from preferences
 * at call time.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem

suspend fun HulkMobileRepositoryImpl.onOffNotificationsRequest(deviceId: String, status:Int) =
    apiService.onOffNotifications(emblem = preferences.getAppEmblem(), deviceId = deviceId, status = status)
