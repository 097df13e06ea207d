/*
 * Wraps a ProductDetailActivity as a one-argument function that passes a HulkAppsQuestionsResponse
 * on to the activity's handleHulkAppsQuestionsResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestionsResponse
import kotlin.jvm.internal.FunctionReference

internal class HulkAppsQuestionsResponseHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleHulkAppsQuestionsResponse",
        "handleHulkAppsQuestionsResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/HulkAppsQuestionsResponse;)V",
        0
    ), Function1<HulkAppsQuestionsResponse, Any?> {
    /**
     * The cast holds because the receiver is always the activity passed to the constructor; the
     * response is forwarded unchanged.
     */
    override fun invoke(response: HulkAppsQuestionsResponse) {
        (this.receiver as ProductDetailActivity).handleHulkAppsQuestionsResponse(
            response
        )
    }
}
