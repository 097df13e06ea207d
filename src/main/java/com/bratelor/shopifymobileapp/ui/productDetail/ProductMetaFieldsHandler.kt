/*
 * Binds a ProductDetailActivity into a one-argument function that hands a MetaFieldsResponse to
 * the activity's handleProductMetaFieldsResponse method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.MetaFieldsResponse
import kotlin.jvm.internal.FunctionReference

internal class ProductMetaFieldsHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleProductMetaFieldsResponse",
        "handleProductMetaFieldsResponse(Lcom/bratelor/shopifymobileapp/data/models/shopifyAdmin/MetaFieldsResponse;)V",
        0
    ), Function1<MetaFieldsResponse, Any?> {
    /**
     * The cast holds because the receiver is always the constructor's activity; the response is
     * forwarded unchanged.
     */
    override fun invoke(response: MetaFieldsResponse) {
        (this.receiver as ProductDetailActivity).handleProductMetaFieldsResponse(
            response
        )
    }
}
