/*
 * Handles the outcome of a cart quantity change on a CartFragment. On success it may update the
 * local cart item and then calls callCartPerformApi with the new quantity. On failure it shows the
 * given message in a snackbar styled with the app font.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.isVisible
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import android.widget.TextView

/**
 * Applies the result of a product quantity update to the cart list and dependent views,
 * or shows the given message when the update failed.
 */
internal fun CartFragment.applyProductQuantityUpdate(
    success: Boolean,
    shouldIncrease: Boolean,
    position: Int,
    quantity: Int,
    message: String?
) {
    if (success) {
        // Only decreases are written into cartProductList and refreshed in the adapter here, and
        // increases go straight to callCartPerformApi.
        if (!shouldIncrease) {
            cartProductList[position].productQuantity = quantity
            cartAdapter.notifyItemChanged(position)
            // Data is resent to the log web view only while that view is visible.
            if (binding.layoutCart.logBaseWebView.isVisible()) {
                sendDataToLogBase()
            }
        }
        callCartPerformApi(quantity)
    } else {
        val rootView = binding.root
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) {
            val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            // Without an app subheading font name the typeface is set to null.
            textView.typeface = BaseApplication.appSubHeadingFont?.let { fontName ->
                getFontTypeFace(
                    fontName,
                    Dataset.fontLocation
                )
            }
            snackbar.show()
        }
    }
}
