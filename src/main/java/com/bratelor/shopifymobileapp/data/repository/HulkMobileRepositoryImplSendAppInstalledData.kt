/*
 * Gives HulkMobileRepositoryImpl an app-install report call that forwards the body to apiService
 * without any token.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse

import retrofit2.Response

suspend fun HulkMobileRepositoryImpl.sendAppInstalledData(
    body: AppInstallRequestBody
): Response<AppInstallResponse> {
    // Checking the HTTP status and body of the returned Response is left to the caller.
    return apiService.sendAppInstalledData(body = body)
}
