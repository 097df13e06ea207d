/*
 * Binds a ProductDetailActivity into a one-argument function that hands a VolumeDiscountInfo to
 * the activity's handleVolumeDiscountInfo method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.VolumeDiscountInfo
import kotlin.jvm.internal.FunctionReference

internal class VolumeDiscountInfoHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleVolumeDiscountInfo",
        "handleVolumeDiscountInfo(Lcom/bratelor/shopifymobileapp/repository/models/responseModel/VolumeDiscountInfo;)V",
        0
    ), Function1<VolumeDiscountInfo, Any?> {
    /**
     * The cast holds because the receiver is always the constructor's activity; the info object is
     * passed through unchanged.
     */
    override fun invoke(response: VolumeDiscountInfo) {
        (this.receiver as ProductDetailActivity).handleVolumeDiscountInfo(
            response
        )
    }
}
