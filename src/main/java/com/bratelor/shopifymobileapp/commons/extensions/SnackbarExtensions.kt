/*
 * Shows Snackbars from any View, with an optional receiver lambda that configures the Snackbar
 * before it is shown. snack applies the app's subheading font and skips empty messages, while
 * snackHtml renders the message as HTML.
 */
package com.bratelor.shopifymobileapp.commons.extensions

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication

/**
 * The listener receives the clicked view. The action text is red unless another color is given.
 */
fun Snackbar.action(action: String, color: Int = Color.RED, listener: (View) -> Unit) {
    setAction(action) {
        listener(it)
    }
    setActionTextColor(color)
}


fun View.snack(
    message: String?,
    length: Int = Snackbar.LENGTH_LONG,
    f: Snackbar.() -> Unit = {}
) {
    // Nothing is shown for a null or empty message, and f never runs.
    if (message.isNullOrEmpty()) {
        return
    }
    val snack = Snackbar.make(this, message, length)
    val textView = snack.view.findViewById<TextView>(R.id.snackbar_text) as TextView
    // When appSubHeadingFont is null, the typeface is set to null and the default font is used.
    textView.typeface = BaseApplication.appSubHeadingFont?.let { getFontTypeFace(it,Dataset.fontLocation) }
    // f runs after the font is set, so it can override that styling or add an action before show.
    snack.f()
    snack.show()
}

fun View.snackHtml(
    message: String,
    length: Int = Snackbar.LENGTH_LONG,
    f: Snackbar.() -> Unit = {}
) {
    val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlTextHelper.fromHtml(message) else Html.fromHtml(message)
    val snack = Snackbar.make(this, htmlText, length)
    snack.f()
    snack.show()
}
