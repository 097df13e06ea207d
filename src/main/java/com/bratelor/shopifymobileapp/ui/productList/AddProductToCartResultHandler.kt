/*
 * Shows a long Snackbar on the product list screen after an add-to-cart attempt. On success the
 * text comes from the activity's language's addCartSuccessMessage, and on failure from the
 * result's own errorMessage. Both branches build the bar the same way, and then share the font and
 * show steps at the end.
 */
package com.bratelor.shopifymobileapp.ui.productList

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

class AddProductToCartResultHandler(private val activity: ProductListActivity) :
    (ValidateAddToCartResult) -> Unit {
    override fun invoke(it: ValidateAddToCartResult) {

        // These are declared without values, so each branch must assign all three before the
        // shared styling step below can compile.
        val snackView: Snackbar
        val textView: TextView
        val textViewTypeFace: Typeface?

        if (it.successful) {
            val snackMessage = activity.mLanguage?.addCartSuccessMessage

            // A null or empty message returns early and shows no bar at all; the failure branch
            // does the same with errorMessage.
            if (snackMessage.isNullOrEmpty()) return

            snackView = Snackbar.make(activity.binding.root, snackMessage, Snackbar.LENGTH_LONG)
            textView = snackView.view.findViewById(R.id.snackbar_text)
            textViewTypeFace = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        } else {
            val snackMessage = it.errorMessage
            if (snackMessage.isNullOrEmpty()) return

            snackView = Snackbar.make(activity.binding.root, snackMessage, Snackbar.LENGTH_LONG)
            textView = snackView.view.findViewById(R.id.snackbar_text)
            textViewTypeFace = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        }

        // The typeface is null whenever BaseApplication.appSubHeadingFont is null, and it is
        // passed on unchanged.
        textView.setTypeface(textViewTypeFace)
        snackView.show()
    }
}
