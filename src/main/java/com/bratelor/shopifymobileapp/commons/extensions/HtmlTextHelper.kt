/*
 * Turns HTML into styled text for display.
 */
package com.bratelor.shopifymobileapp.commons.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text to styled text. */
object HtmlTextHelper {
    /**
     * A null html gives an empty Spanned rather than null.
     */
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
