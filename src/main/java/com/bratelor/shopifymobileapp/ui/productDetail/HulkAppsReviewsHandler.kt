/*
 * Binds a ProductDetailActivity into a one-argument function that passes each HulkReviewResponse
 * to that activity's handleHulkAppsReviewsResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewResponse
import kotlin.jvm.internal.FunctionReference

internal class HulkAppsReviewsHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleHulkAppsReviewsResponse",
        "handleHulkAppsReviewsResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/HulkReviewResponse;)V",
        0
    ), Function1<HulkReviewResponse, Any?> {
    /**
     * The receiver is the activity given at construction, so the cast holds and the response goes
     * through unchanged.
     */
    override fun invoke(response: HulkReviewResponse) {
        (this.receiver as ProductDetailActivity).handleHulkAppsReviewsResponse(
            response
        )
    }
}
