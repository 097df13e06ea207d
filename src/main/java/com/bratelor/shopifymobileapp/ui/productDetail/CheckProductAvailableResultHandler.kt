/*
 * Shows the result of a product availability check, given as a ValidateAddToCartResult, in a long
 * Snackbar attached to the activity's root view. A successful result uses the activity's
 * add-to-cart success text and a failed one uses the result's error message. A null or empty text
 * in either case skips the Snackbar. When a sub-heading font is configured, the message TextView
 * gets it before show is called.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppTypographyContent
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult
import kotlin.jvm.internal.Lambda

internal class CheckProductAvailableResultHandler(private val activity: ProductDetailActivity) :
    Lambda<Unit>(
        1
    ), Function1<ValidateAddToCartResult, Unit> {
    override fun invoke(it: ValidateAddToCartResult) {
        if (it.successful) {
            // The safe call leaves message null when the activity has no language strings loaded.
            val message = activity.mLanguage?.addCartSuccessMessage
            if (!message.isNullOrEmpty()) {
                val snackBar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.view.apply {
                    val subHeadingFont: AppTypographyContent? = BaseApplication.appSubHeadingFont
                    findViewById<TextView>(R.id.snackbar_text).typeface = subHeadingFont?.let {
                        getFontTypeFace(
                            it, Dataset.fontLocation
                        )
                    }

                    snackBar.show()
                }
            }
        } else {
            // When errorMessage is null, orEmpty yields "" and the following check rejects it, so
            // nothing is shown.
            val message = it.errorMessage.orEmpty()
            if (!message.isNullOrEmpty()) {
                val snackBar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.view.apply {
                    val subHeadingFont: AppTypographyContent? = BaseApplication.appSubHeadingFont
                    findViewById<TextView>(R.id.snackbar_text).typeface = subHeadingFont?.let {
                        getFontTypeFace(
                            it, Dataset.fontLocation
                        )
                    }
                    // show runs last so the Snackbar appears with the font already applied.
                    snackBar.show()
                }
            }
        }
    }
}
