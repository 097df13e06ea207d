/*
 * Binds a ProductDetailActivity into a one-argument function that passes a StampedIOReviewResponse
 * to the activity's handleStampedIOReviewsResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOReviewResponse
import kotlin.jvm.internal.FunctionReference

internal class StampedIoReviewsHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleStampedIOReviewsResponse",
        "handleStampedIOReviewsResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/StampedIOReviewResponse;)V",
        0
    ), Function1<StampedIOReviewResponse, Any?> {
    /**
     * The receiver is the activity given at construction, so the cast holds and the response is
     * forwarded unchanged.
     */
    override fun invoke(response: StampedIOReviewResponse) {
        (this.receiver as ProductDetailActivity).handleStampedIOReviewsResponse(
            response
        )
    }
}
