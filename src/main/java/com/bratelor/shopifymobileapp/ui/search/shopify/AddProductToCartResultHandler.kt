/*
 * Shows the outcome of an add-to-cart attempt as a long snackbar on the search fragment's root
 * view. A successful result uses the success text from the fragment's language data, and a failed
 * one uses the result's own error message.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

internal class AddProductToCartResultHandler(private val fragment: ShopifySearchFragment) :
  (ValidateAddToCartResult) -> Unit {
  override fun invoke(result: ValidateAddToCartResult) {
    if (result.successful) {
      val root = fragment.binding.root
      val message = fragment.mLanguage?.addCartSuccessMessage
      // The success text comes through a nullable language object, so a missing language or an
      // empty entry shows no snackbar at all.
      if (!message.isNullOrEmpty()) {
        val snack = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        val snackTextView = snack.view.findViewById<TextView>(R.id.snackbar_text)
        // When appSubHeadingFont is null, the safe call makes the typeface null rather than
        // skipping the assignment.
        snackTextView.typeface =
          BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snack.show()
      }
    } else {
      val root = fragment.binding.root
      val message = result.errorMessage
      // A failure with no error message is silently ignored, just as an empty success text is.
      if (!message.isNullOrEmpty()) {
        val snack = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        val snackTextView = snack.view.findViewById<TextView>(R.id.snackbar_text)
        snackTextView.typeface =
          BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snack.show()
      }
    }
  }
}
