/*
 * Wraps the reviews in one state per review app, so that a when over the sealed subtypes gives the
 * matching review type without casts.
 */
package com.bratelor.shopifymobileapp.data.models.reviews

import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReview
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviews
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReview
import com.bratelor.shopifymobileapp.repository.models.responseModel.SIOResult

/** The reviews shown, by the review app that supplied them. */
sealed class ReviewAppState

class YotPoState(val reviews: List<YotPoReview>) : ReviewAppState()

class JudgeMeState(val reviews: List<JudgeMeReview>) : ReviewAppState()

class StampedIOState(val reviews: List<SIOResult>) : ReviewAppState()

/**
 * Unlike the other states, its reviews are a reassignable, mutable ArrayList.
 */
class HulkReviewState(var reviews: ArrayList<HulkReviews>) : ReviewAppState()
