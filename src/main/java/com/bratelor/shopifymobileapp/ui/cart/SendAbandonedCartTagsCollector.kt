/*
 * Takes each response body Resource from the abandoned cart tags flow and prints the whole value,
 * with no trailing newline.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

object SendAbandonedCartTagsCollector : FlowCollector<Resource<ResponseBody?>> {
    override suspend fun emit(value: Resource<ResponseBody?>) {
        print(value)
    }
}
