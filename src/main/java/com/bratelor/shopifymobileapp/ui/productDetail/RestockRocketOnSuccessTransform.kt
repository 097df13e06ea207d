/*
 * Wraps a restock flow of ResponseBody actions so that invoking it with a downstream collector
 * collects the source through RestockRocketOnSuccessCollector, which posts the thank-you message
 * on success before forwarding each action.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RestockRocketOnSuccessTransform(
    private val flow: Flow<Action<ResponseBody>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) {

    suspend operator fun invoke(downstream: FlowCollector<Action<ResponseBody>>) {
        flow.collect(
            RestockRocketOnSuccessCollector(
                downstream,
                productDetailsViewModel
            )
        )
    }
}
