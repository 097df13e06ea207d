package com.bratelor.shopifymobileapp.commons.extensions

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppTypographyContent
import java.io.File

/**
 * The store font of this typography: the downloaded file found in [fontLocation] (key: file name
 * without ".ttf" for a custom font, else name + weight, e.g. "Roboto700"), else the system font at
 * its weight. Both forms are called.
 */
fun AppTypographyContent.getFontTypeFace(fontLocation: Map<out String?, String?>): Typeface? {
    val key = if (fontName == "custom") fileName?.replace(".ttf", "") else fontName + weight
    val path = fontLocation[key]
    val downloaded = path?.takeIf { File(it).exists() }?.let {
        runCatching { Typeface.createFromFile(it) }.getOrNull()
    }
    return downloaded ?: weightTypeface(weight)
}

@JvmName("getFontTypeFaceOf")
fun getFontTypeFace(font: AppTypographyContent, fontLocation: Map<out String?, String?>): Typeface? =
    font.getFontTypeFace(fontLocation)

/** The system font at this weight ("400", "700", ...), used when store fonts are not downloaded. Both forms are called. */
fun String?.getFontFace(context: Context): Typeface? = weightTypeface(this)

@JvmName("getFontFaceOf")
fun getFontFace(weight: String?, context: Context): Typeface? = weight.getFontFace(context)

private fun weightTypeface(weight: String?): Typeface {
    val value = weight?.trim()?.toIntOrNull() ?: 400
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        runCatching { Typeface.create(Typeface.DEFAULT, value.coerceIn(1, 1000), false) }
            .getOrDefault(if (value >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    } else {
        if (value >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}

/** Text size of this typography in sp, or null when none is set. */
fun getFontSize(font: AppTypographyContent): Int? =
    font.fontSize?.trim()?.toFloatOrNull()?.toInt()

/** The typeface of [font]: downloaded store fonts when the plan has dynamic fonts, else the weight. */
private fun AppTypographyContent.typeface(context: Context?): Typeface? =
    if (BaseApplication.appPlanFeatures?.settings?.dynamicFont == true) getFontTypeFace(Dataset.fontLocation)
    else context?.let { weight.getFontFace(it) }

/** Applies the font and size of [font]; a null font changes nothing. */
fun TextView.setTextFontSize(context: Context?, font: AppTypographyContent?) {
    font ?: return
    font.typeface(context)?.let { typeface = it }
    getFontSize(font)?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
}

/** Applies the font, size and colour of [font]; a null font changes nothing. */
fun TextView.setTextFontSizeColor(context: Context?, font: AppTypographyContent?) {
    font ?: return
    setTextFontSize(context, font)
    textColor(font.color ?: font.textColor)
}
