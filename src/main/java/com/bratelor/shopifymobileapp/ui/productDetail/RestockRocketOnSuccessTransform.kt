package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import yc.h0_2

class RestockRocketOnSuccessTransform(
    private val flow: Flow<Action<h0_2>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) {

    /**
     * Wraps downstream so the thank-you message is posted before each value goes on. Returns once
     * the upstream flow finishes.
     */
    suspend operator fun invoke(downstream: FlowCollector<Action<h0_2>>) {
        flow.collect(
            RestockRocketOnSuccessCollector(
                downstream,
                productDetailsViewModel
            )
        )
    }
}
