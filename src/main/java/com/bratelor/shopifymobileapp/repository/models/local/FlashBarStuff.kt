package com.bratelor.shopifymobileapp.repository.models.local

import android.widget.LinearLayout
import com.bratelor.shopifymobileapp.commons.hulkviews.FlashTextView

/** A flash-text bar on screen, kept so its animation starts when it scrolls into view. */
class FlashBarStuff(
    val view: LinearLayout,
    val textView: FlashTextView,
    val text: String?,
)
