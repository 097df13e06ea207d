package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import yc.h0_2

class RestockRocketOnErrorTransform(
    private val flow: Flow<Action<h0_2>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) {

    /**
     * Suspends until the upstream flow completes. Each value reaches downstream only through the
     * error-posting collector.
     */
    suspend operator fun invoke(downstream: FlowCollector<Action<h0_2>>) {
        flow.collect(
            RestockRocketOnErrorCollector(
                downstream,
                productDetailsViewModel
            )
        )
    }
}
