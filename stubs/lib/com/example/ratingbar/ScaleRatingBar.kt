// Stand-in for the ScaleRatingBar of a rating-bar library (no served library has com.example.ratingbar); it has only the members the app calls: those of android.widget.RatingBar (rating, numStars, stepSize, isIndicator, setOnRatingBarChangeListener).
package com.example.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** A star rating bar (product rating, review list, write-a-review). */
open class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr)
