/*
 * Shared singleton collector for product-seen results that prints each resource's data to standard
 * output and ignores status, so failed results are printed too.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.flow.FlowCollector

internal object ProductSeenCollector : FlowCollector<Resource<AppInstallResponse>> {

    override suspend fun emit(resource: Resource<AppInstallResponse>) {
        println(resource.data)
    }
}
