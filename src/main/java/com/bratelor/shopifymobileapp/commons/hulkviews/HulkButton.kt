package com.bratelor.shopifymobileapp.commons.hulkviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.graphics.toColorInt
import com.google.android.material.button.MaterialButton
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.dp
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.controller.BaseApplication

/**
 * A MaterialButton in the store's button style: body font, corner radius, and the button colours
 * of BaseApplication.appButton. A button the layout draws outlined (stroke width above 0) is drawn
 * outlined in the button colour instead (see updateButtonTextColor).
 */
open class HulkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) applyStoreStyle()
    }

    private fun applyStoreStyle() {
        applyStoreFont()
        val appButton = BaseApplication.appButton ?: return
        appButton.borderRadius?.toFloatOrNull()?.let { cornerRadius = it.toInt().dp }
        if (strokeWidth > 0) {
            updateButtonTextColor(appButton.bgColor)
        } else {
            bgColor(appButton.bgColor)
            textColor(appButton.textColor)
        }
    }

    /**
     * Makes this an outlined button in the given "#RRGGBB" colour: text and a 1dp stroke in it, on
     * a clear background. Any other value changes nothing.
     */
    fun updateButtonTextColor(colorStr: String?) {
        if (colorStr.isNullOrBlank() || colorStr.length != 7) return
        setBackgroundColor(Color.TRANSPARENT)
        textColor(colorStr)
        strokeColor = ColorStateList.valueOf(colorStr.toColorInt())
        if (strokeWidth == 0) strokeWidth = 1.dp
    }
}
