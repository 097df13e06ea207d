package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse

import ne.i0_2

/**
 * Unlike saveAbandonedCartApi, no token is passed here; the request body is the only input.
 */
suspend fun HulkMobileRepositoryImpl.sendAppInstalledData(
    body: AppInstallRequestBody
): i0_2<AppInstallResponse> {
    return apiService.sendAppInstalledData(body = body)
}
