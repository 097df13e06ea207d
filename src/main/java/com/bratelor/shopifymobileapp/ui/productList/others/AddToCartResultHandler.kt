/*
 * Shows the outcome of an add-to-cart attempt as a long Snackbar on the activity's root view, with
 * the snackbar text set in the app's sub-heading font. A success shows the activity's language
 * success text, and a failure shows the result's own error message. If the chosen text is null or
 * empty, nothing is shown.
 */
package com.bratelor.shopifymobileapp.ui.productList.others

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

/**
 * Shows the result of an add to cart operation in Others Products activity
 */
@Suppress("LongMethod")
internal class AddToCartResultHandler(
    private val activity: OtherProductsListActivity
) : (ValidateAddToCartResult) -> Unit {

    override fun invoke(result: ValidateAddToCartResult) {
        // The if expression yields the Snackbar built by whichever branch runs, and the early
        // returns leave invoke before show is reached.
        val snackBar = if (result.successful) {
            val message = activity.mLanguage?.addCartSuccessMessage
            // When mLanguage is null, message is null too, so a success passes silently.
            if (message.isNullOrEmpty()) return

            Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).apply {
                val textView = view.findViewById<TextView>(
                    com.bratelor.shopifymobileapp.R.id.snackbar_text
                )
                // With no sub-heading font set, the safe call yields null and that null is
                // assigned as the typeface.
                textView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(
                    com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset.fontLocation
                )
            }
        } else {
            val errorMessage = result.errorMessage
            // A failed result with no error message shows nothing.
            if (errorMessage.isNullOrEmpty()) return
            Snackbar.make(activity.binding.root, errorMessage, Snackbar.LENGTH_LONG).apply {
                val textView = view.findViewById<TextView>(
                    com.bratelor.shopifymobileapp.R.id.snackbar_text
                )
                textView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(
                    com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset.fontLocation
                )
            }
        }
        snackBar.show()
    }
}
