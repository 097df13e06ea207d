package com.bratelor.shopifymobileapp.commons.hulkviews

import android.content.Context
import android.util.AttributeSet
import com.bratelor.shopifymobileapp.controller.BaseApplication

/**
 * The "sold out" badge of a product card, in the store's wording. Callers only show or hide it.
 */
class SoldOutLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HulkTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            BaseApplication.language?.soldOut?.takeIf { it.isNotBlank() }?.let { text = it }
        }
    }
}
