/*
 * Shows a long snackbar over the recent-views activity's root view to report an add-to-cart
 * outcome. A successful result shows the language's success message. A failed one shows the
 * result's own error message. Both snackbars use the app's subheading font.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult

internal class AddToCartResultHandler(private val activity: RecentViewsActivity) :
    Function1<ValidateAddToCartResult, Unit> {
    override fun invoke(result: ValidateAddToCartResult) {

        // If the chosen message is null or empty, invoke returns right away, so no snackbar is
        // built or shown.
        val snackBar = if (result.successful) {
            // The typeface is set on the snackbar's text view after make, the same way in both
            // branches; a missing subheading font leaves a null typeface.
            Snackbar.make(
                activity.binding.root,
                BaseApplication.language?.addCartSuccessMessage?.ifEmpty { return } ?: return,
                Snackbar.LENGTH_LONG
            ).apply {
                (view.findViewById<TextView>(R.id.snackbar_text)).typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            }
        } else {
            Snackbar.make(
                activity.binding.root,
                result.errorMessage?.ifEmpty { return } ?: return,
                Snackbar.LENGTH_LONG
            ).apply {
                (view.findViewById<TextView>(R.id.snackbar_text)).typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            }
        }
        snackBar.show()
    }
}
