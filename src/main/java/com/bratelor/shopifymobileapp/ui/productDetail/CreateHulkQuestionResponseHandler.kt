/*
 * Wraps a ProductDetailActivity as a one-argument function, so a HulkReviewCreateResponse can be
 * handed to that activity's handleCreateHulkQuestionResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import kotlin.jvm.internal.FunctionReference

internal class CreateHulkQuestionResponseHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleCreateHulkQuestionResponse",
        "handleCreateHulkQuestionResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/HulkReviewCreateResponse;)V",
        0
    ), Function1<HulkReviewCreateResponse, Any?> {
    /**
     * The receiver is the activity given to the constructor, so the cast holds; the name and
     * signature strings above identify this same method.
     */
    override fun invoke(response: HulkReviewCreateResponse) {
        (this.receiver as ProductDetailActivity).handleCreateHulkQuestionResponse(
            response
        )
    }
}
