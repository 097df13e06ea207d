package com.bratelor.shopifymobileapp.commons.hulkviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText in the store's body font; hint, size and colour stay as the layout sets them.
 */
open class HulkEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) applyStoreFont()
    }
}
