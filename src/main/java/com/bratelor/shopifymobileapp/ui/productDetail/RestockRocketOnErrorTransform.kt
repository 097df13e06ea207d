/*
 * Wraps a restock flow of raw ResponseBody actions so that invoking it with a downstream collector
 * collects the source through RestockRocketOnErrorCollector, which posts failures to the view
 * model before forwarding each action.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RestockRocketOnErrorTransform(
    private val flow: Flow<Action<ResponseBody>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) {

    suspend operator fun invoke(downstream: FlowCollector<Action<ResponseBody>>) {
        flow.collect(
            RestockRocketOnErrorCollector(
                downstream,
                productDetailsViewModel
            )
        )
    }
}
