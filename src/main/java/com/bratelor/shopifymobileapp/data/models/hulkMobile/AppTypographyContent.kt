package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * A text style: font family [fontName] ("custom" for an uploaded [fileName]) with its [weight],
 * size in sp and colours. Downloaded fonts are found in Dataset.fontLocation under
 * fontName + weight, or under the file name without ".ttf" for custom fonts.
 */
class AppTypographyContent(
    var fontName: String? = null,
    var fileName: String? = null,
    var weight: String? = null,
    var fontSize: String? = null,
    var color: String? = null,
    var textColor: String? = null,
    var bgColor: String? = null,
)
