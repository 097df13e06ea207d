/*
 * Shows the outcome of an add-to-cart attempt as a long snackbar on the cloud search fragment's
 * root view. A successful result shows the success text from the fragment's language settings, and
 * a failed one shows the error text carried by the result. In both branches the snackbar text uses
 * the app sub-heading font when one is configured.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

internal class AddProductToCartResultHandler(private val fragment: CloudSearchFragment) :
    (ValidateAddToCartResult) -> Unit {
    override fun invoke(result: ValidateAddToCartResult) {
        if (result.successful) {
            val root = fragment.binding.root
            // orEmpty turns a missing language object or message into an empty string, so the
            // check below shows no snackbar instead of failing on null.
            val message = fragment.mLanguage?.addCartSuccessMessage.orEmpty()
            if (message.isNotEmpty()) {
                Snackbar.make(root, message, Snackbar.LENGTH_LONG).apply {
                    // The let yields null when no sub-heading font is set, and that null is what
                    // gets assigned as the typeface.
                    view.findViewById<TextView>(R.id.snackbar_text).typeface =
                        BaseApplication.appSubHeadingFont?.let { it.getFontTypeFace(Dataset.fontLocation) }
                }.show()
            }
        } else {
            val root = fragment.binding.root
            // A failed result with a null or empty error message produces no snackbar at all.
            val failureMessage = result.errorMessage.orEmpty()
            if (failureMessage.isNotEmpty()) {
                Snackbar.make(root, failureMessage, Snackbar.LENGTH_LONG).apply {
                    view.findViewById<TextView>(R.id.snackbar_text).typeface =
                        BaseApplication.appSubHeadingFont?.let { it.getFontTypeFace(Dataset.fontLocation) }
                }.show()
            }
        }
    }
}
