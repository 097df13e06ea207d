/*
 * Shows a snackbar on the search fragment's root view for the outcome of an add-to-cart
 * validation. A success shows the add-to-cart success text from the fragment's language settings.
 * A failure shows the result's own error message. In both cases the snackbar's text view gets a
 * typeface built from the app's sub-heading font and Dataset.fontLocation, when such a font is
 * set. The class is a one-argument function object that holds the fragment, so it can be passed
 * wherever a (ValidateAddToCartResult) -> Unit callback is expected.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult
import kotlin.jvm.internal.Lambda

internal class AddProductToCartResultHandler(val fragment: BoostSearchFragment) :
    Lambda<Unit>(1),
    Function1<ValidateAddToCartResult, Unit> {
    override fun invoke(result: ValidateAddToCartResult){
        if(result.successful){
            val root = this.fragment.binding.root
            val addCartSuccessMessage = this.fragment.mLanguage?.addCartSuccessMessage
            // Nothing to show without a configured message
            if (addCartSuccessMessage.isNullOrEmpty()) return
            // The duration argument 0 is the value of Snackbar.LENGTH_LONG, the same length the
            // no-connection message in the search-box handler uses.
            var snackbar = Snackbar.make (root, addCartSuccessMessage, 0)
            val textView = snackbar.view.findViewById<TextView> (R.id.snackbar_text)
            val appSubHeadingFont = BaseApplication.appSubHeadingFont
            var typeface: Typeface? = if (appSubHeadingFont != null ) {
                appSubHeadingFont.getFontTypeFace (Dataset.fontLocation)
            } else {
                null
            }
            textView.setTypeface (typeface)
            snackbar.show ()
        }else{
            val root = this.fragment.binding.root
            val errorMessage = result.errorMessage
            // A failed result with a null or empty error message shows nothing at all, just as the
            // success branch does with a missing success text.
            if (errorMessage.isNullOrEmpty()) return
            var snackbar = Snackbar.make (root, errorMessage, 0)
            val textView = snackbar.view.findViewById<TextView> (R.id.snackbar_text)
            val appSubHeadingFont = BaseApplication.appSubHeadingFont
            var typeface: Typeface? = if (appSubHeadingFont != null ) {
                appSubHeadingFont.getFontTypeFace (Dataset.fontLocation)
            } else {
                null
            }
            textView.setTypeface (typeface)
            snackbar.show ()
        }
    }
}
