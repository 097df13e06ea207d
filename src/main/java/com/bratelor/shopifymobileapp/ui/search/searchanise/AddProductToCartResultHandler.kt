/*
 * Shows the outcome of an add-to-cart check as a long Snackbar on the search fragment's root view,
 * with the subheading font set on its text. A successful result uses the localized success message
 * from the fragment's language settings. A failed result uses the error message carried by the
 * result itself.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

internal class AddProductToCartResultHandler(
    private val fragment: SearchaniseFragment
) : (ValidateAddToCartResult) -> Unit {
    override fun invoke(result: ValidateAddToCartResult) {
        if (result.successful) {
            val root = fragment.binding.root
            val message = fragment.mLanguage?.addCartSuccessMessage
            // If no language object is loaded or the message is empty, nothing is shown, so a
            // blank Snackbar never appears.
            if (message.isNullOrEmpty()) return
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            val snackTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            // When no subheading font is configured, the safe call passes null as the typeface.
            snackTextView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        } else {
            val root = fragment.binding.root
            val errorMessage = result.errorMessage
            // A failure without an error message returns silently.
            if (errorMessage.isNullOrEmpty()) return
            val snackbar = Snackbar.make(root, errorMessage, Snackbar.LENGTH_LONG)
            val snackTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            snackTextView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        }
    }
}
