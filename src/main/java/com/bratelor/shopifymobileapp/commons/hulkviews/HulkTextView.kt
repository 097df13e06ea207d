package com.bratelor.shopifymobileapp.commons.hulkviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication

/**
 * A TextView in the store's body font. Size and colour stay as the layout or the caller sets them.
 */
open class HulkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) applyStoreFont()
    }
}

/**
 * Sets the store's body font, keeping the bold/italic style the layout gave. Without a body font
 * (settings not loaded yet) the view keeps its own typeface.
 */
internal fun TextView.applyStoreFont() {
    val storeTypeface = BaseApplication.appBodyFont?.getFontTypeFace(Dataset.fontLocation) ?: return
    setTypeface(storeTypeface, typeface?.style ?: Typeface.NORMAL)
}
