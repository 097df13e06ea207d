/*
 * Binds a ProductDetailActivity into a one-argument function that hands a JudgeMeProductIdResponse
 * to the activity's handleJudgeMeIdResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeProductIdResponse
import kotlin.jvm.internal.FunctionReference

internal class JudgeMeIdResponseHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleJudgeMeIdResponse",
        "handleJudgeMeIdResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/JudgeMeProductIdResponse;)V",
        0
    ), Function1<JudgeMeProductIdResponse, Any?> {
    /**
     * The cast holds because the receiver is always the constructor's activity; the response is
     * forwarded unchanged.
     */
    override fun invoke(response: JudgeMeProductIdResponse) {
        (this.receiver as ProductDetailActivity).handleJudgeMeIdResponse(
            response
        )
    }
}
