/*
 * Takes each AppInstallResponse Resource from the sale product flow and prints only its data on
 * its own line; status and message are ignored.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.flow.FlowCollector

object CallSaleProductApiCollector : FlowCollector<Resource<AppInstallResponse?>> {
    override suspend fun emit(value: Resource<AppInstallResponse?>) {
        println(value.data)
    }
}
