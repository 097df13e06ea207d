/*
 * Shows the outcome of an add-to-cart validation as a long Snackbar anchored to the root view of
 * the fragment's binding. A successful result shows the success text from the app language, and a
 * failed one shows the result's own error message. In both cases nothing is shown when that text
 * is null or empty. The Snackbar's text view is given the app sub-heading font, loaded from the
 * dataset font location.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

class AddToCartResultHandler(
private val fragment: CustomSectionsFragment) : (ValidateAddToCartResult) -> Unit {

    override fun invoke(result: ValidateAddToCartResult) {
        if (result.successful) {
            val root = fragment.binding.root
            val successMessage = BaseApplication.language?.addCartSuccessMessage
            // This early return also covers a missing language object, because the safe call then
            // yields null.
            if (successMessage.isNullOrEmpty()) return
            Snackbar
                .make(root, successMessage, Snackbar.LENGTH_LONG)
                .apply {
                    view.findViewById<TextView>(R.id.snackbar_text).typeface =
                            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                }
                .show()
        } else {
            val root = fragment.binding.root
            val errorMessage = result.errorMessage
            if (errorMessage.isNullOrEmpty()) return
            Snackbar
                .make(root, errorMessage, Snackbar.LENGTH_LONG)
                .apply {
                    // This styling repeats the success branch, so a change to the Snackbar font
                    // must be made in both places to keep them alike.
                    view.findViewById<TextView>(R.id.snackbar_text).typeface =
                            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                }
                .show()
        }
    }
}
