package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.SIOResult
import kotlin.jvm.internal.Lambda

// Matches results whose review state is set and not positive.
internal object StampedIoReviewStateFilter : Lambda<Boolean>(1), Function1<SIOResult, Boolean> {
    override fun invoke(it: SIOResult): Boolean {
        val reviewState: Long = it.review?.reviewState ?: 0L
        // A null state gives false even though it defaults to 0L. For example, 0 and -3 match, but
        // 2 does not.
        return if (it.review?.reviewState != null) {
            reviewState <= 0
        } else false
    }
}
