/*
 * Wraps a ProductDetailActivity as a one-argument function that takes a
 * HulkAppsReviewsSettingsResponse and passes it to the activity's
 * handleHulkAppsReviewsCustomFieldsResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsReviewsSettingsResponse
import kotlin.jvm.internal.FunctionReference

internal class HulkAppsReviewsCustomFieldsHandler(activity: ProductDetailActivity): FunctionReference(
    1, activity, ProductDetailActivity::class.java, "handleHulkAppsReviewsCustomFieldsResponse",
    "handleHulkAppsReviewsCustomFieldsResponse(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/HulkAppsReviewsSettingsResponse;)V",
    0
), Function1<HulkAppsReviewsSettingsResponse, Any?> {
    /**
     * The settings response is forwarded unchanged to the activity held as the reference's
     * receiver, and the call returns nothing.
     */
    override fun invoke(response: HulkAppsReviewsSettingsResponse) {
        (this.receiver as ProductDetailActivity).handleHulkAppsReviewsCustomFieldsResponse(response)
    }
}
