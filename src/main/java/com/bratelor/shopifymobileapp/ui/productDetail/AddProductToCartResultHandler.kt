/*
 * Turns the outcome of an add-to-cart check into a long Snackbar on the product detail screen. On
 * success the text comes from the activity's language strings, and on failure it comes from the
 * result's error message. In either case a missing or empty text shows nothing. Both branches set
 * the Snackbar's message TextView to the app's sub-heading font before showing it.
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

internal class AddProductToCartResultHandler(private val activity: ProductDetailActivity) :
    Lambda<Unit>(
        1
    ), Function1<ValidateAddToCartResult, Unit> {
    override fun invoke(it: ValidateAddToCartResult) {
        if (it.successful) {
            // mLanguage may be null, and then message is null and the isNullOrEmpty check skips
            // the Snackbar.
            val message = activity.mLanguage?.addCartSuccessMessage
            if (!message.isNullOrEmpty()) {
                val snackBar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.view.apply {
                    val subHeadingFont: AppTypographyContent? = BaseApplication.appSubHeadingFont
                    // If no sub-heading font is set, the let yields null and null is assigned as
                    // the typeface.
                    findViewById<TextView>(R.id.snackbar_text).typeface = subHeadingFont?.let {
                        getFontTypeFace(
                            it, Dataset.fontLocation
                        )
                    }

                    snackBar.show()
                }
            }
        } else {
            // orEmpty turns a null error message into "", so both null and "" fail the check below
            // and no Snackbar appears.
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
                    snackBar.show()
                }
            }
        }
    }
}
