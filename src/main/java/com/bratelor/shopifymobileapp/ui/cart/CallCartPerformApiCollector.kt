/*
 * Takes each AppInstallResponse Resource from the cart perform flow and prints the whole Resource
 * value, with no trailing newline, to standard output.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.flow.FlowCollector

object CallCartPerformApiCollector : FlowCollector<Resource<AppInstallResponse?>> {
    override suspend fun emit(value: Resource<AppInstallResponse?>) {
        print(value)
    }
}
