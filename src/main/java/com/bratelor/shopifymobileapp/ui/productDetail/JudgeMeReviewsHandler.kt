/*
 * Binds a ProductDetailActivity into a one-argument function that delivers a JudgeMeReviewModel to
 * the activity's handleJudgeMeReviewsResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewModel
import kotlin.jvm.internal.FunctionReference

internal class JudgeMeReviewsHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleJudgeMeReviewsResponse",
        "handleJudgeMeReviewsResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/JudgeMeReviewModel;)V",
        0
    ), Function1<JudgeMeReviewModel, Any?> {
    /**
     * The receiver is the activity given at construction, so the cast holds and the model is
     * passed through unchanged.
     */
    override fun invoke(response: JudgeMeReviewModel) {
        (this.receiver as ProductDetailActivity).handleJudgeMeReviewsResponse(
            response
        )
    }
}
