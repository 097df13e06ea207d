/*
 * Wraps a review-creation flow so that invoking it with a downstream collector collects the source
 * flow through JudgeMeReviewOnErrorCollector. That collector posts a message for failed actions
 * and then hands each action on.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JudgeMeReviewOnErrorTransform(
    private val flow: Flow<Action<JudgeMeReviewCreateResponse>>,
    private val productDetailsViewModel: ProductDetailsViewModel
) {

    suspend operator fun invoke(downstream: FlowCollector<Action<JudgeMeReviewCreateResponse>>) {
        flow.collect(
            JudgeMeReviewOnErrorCollector(
                downstream,
                productDetailsViewModel
            )
        )
    }
}
