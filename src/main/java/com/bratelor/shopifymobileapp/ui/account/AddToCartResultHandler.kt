/*
 * Reports an add-to-cart result as a long Snackbar on the AccountFragment's root view. On success
 * it shows the configured language's success message, and otherwise the result's error message. In
 * both cases the text uses the app's subheading font.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

 internal class AddToCartResultHandler(private val fragment: AccountFragment) : Function1<ValidateAddToCartResult, Unit> {
    override fun invoke(cartResult: ValidateAddToCartResult) {

        if (cartResult.successful) {
            val snackBar = Snackbar.make(
                fragment.binding.root,
                BaseApplication.language?.addCartSuccessMessage?.takeIf { it.isNotEmpty() }
                    ?: return, Snackbar.LENGTH_LONG
            )
            // With no subheading font set, the safe call yields null, and null is what gets
            // assigned as the typeface.
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)

            snackBar.show()

        } else {

            val snackBar = Snackbar.make(
                fragment.binding.root,
                cartResult.errorMessage?.takeIf { it.isNotEmpty() } ?: return, Snackbar.LENGTH_LONG
            )
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)

            snackBar.show()

        }


    }

}
