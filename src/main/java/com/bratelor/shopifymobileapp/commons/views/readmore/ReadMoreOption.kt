package com.bratelor.shopifymobileapp.commons.views.readmore

import android.content.Context
import android.graphics.Color

/**
 * Settings of a "read more" link for long texts: how much text shows ([textLength], counted in
 * lines when [textLengthType] is 1, else in characters), the link's label and colour, whether it
 * is underlined, and whether expanding animates. Built with [Builder].
 */
class ReadMoreOption private constructor(
    val context: Context,
    val textLength: Int,
    val textLengthType: Int,
    val moreLabel: String,
    val moreLabelColor: Int,
    val labelUnderLine: Boolean,
    val expandAnimation: Boolean,
) {
    class Builder(private val context: Context) {
        private var textLength = 100
        private var textLengthType = 2
        private var moreLabel = "read more"
        private var moreLabelColor = Color.BLUE
        private var labelUnderLine = false
        private var expandAnimation = false

        fun textLength(length: Int) = apply { textLength = length }
        fun textLengthType(type: Int) = apply { textLengthType = type }
        fun moreLabel(label: String) = apply { moreLabel = label }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun labelUnderLine(underLine: Boolean) = apply { labelUnderLine = underLine }
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }

        fun build() = ReadMoreOption(
            context, textLength, textLengthType, moreLabel, moreLabelColor, labelUnderLine, expandAnimation
        )
    }
}
