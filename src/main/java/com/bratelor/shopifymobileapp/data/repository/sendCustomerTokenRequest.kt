/*
 * Sends the customer token body to apiService with the app emblem from preferences, so the emblem
 * never comes from the caller.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SendCustomerTokenRequestBody

suspend fun HulkMobileRepositoryImpl.sendCustomerTokenRequest(body: SendCustomerTokenRequestBody) =
    apiService.callSendCustomerTokenApi(emblem = preferences.getAppEmblem(), body = body)
