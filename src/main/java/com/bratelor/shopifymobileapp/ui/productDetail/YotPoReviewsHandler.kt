/*
 * Binds a ProductDetailActivity into a one-argument function that delivers a
 * YotPoReviewForProductModel to the activity's handleGetYotPoReviews method.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReviewForProductModel
import kotlin.jvm.internal.FunctionReference

internal class YotPoReviewsHandler(activity: ProductDetailActivity) :
    FunctionReference(
        1, activity, ProductDetailActivity::class.java, "handleGetYotPoReviews",
        "handleGetYotPoReviews(Lcom/bratelor/shopifymobileapp/data/models/reviews/yotpo/YotPoReviewForProductModel;)V",
        0
    ), Function1<YotPoReviewForProductModel, Any?> {
    /**
     * The receiver is the activity given at construction, so the cast holds and the model is
     * forwarded unchanged.
     */
    override fun invoke(response: YotPoReviewForProductModel) {
        (this.receiver as ProductDetailActivity).handleGetYotPoReviews(
            response
        )
    }
}
