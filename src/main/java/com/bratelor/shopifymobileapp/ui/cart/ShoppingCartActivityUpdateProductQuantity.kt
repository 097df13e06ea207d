/*
 * Applies the result of a cart quantity change inside ShoppingCartActivity. On success it may
 * update the local row, then calls the cart API with the new quantity. On failure it shows any
 * non-empty message in a long Snackbar set in the app's sub-heading font.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.isVisible
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication

internal fun ShoppingCartActivity.handleProductQuantityUpdate(
    success: Boolean,
    shouldIncrease: Boolean,
    position: Int,
    quantity: Int,
    message: String?
) {
    if (success) {
        // The local entry is changed and its row refreshed only when shouldIncrease is false. An
        // increase goes straight to the API call.
        if (!shouldIncrease) {
            // position indexes both cartProductList and the adapter, so the list and the adapter
            // rows must line up.
            cartProductList[position].productQuantity = quantity
            cartAdapter.notifyItemChanged(position)
            // The web view gets refreshed data only while it is shown.
            if (binding.layoutCart.logBaseWebView.isVisible()) {
                sendDataToLogBase()
            }
        }
        callCartPerformApi(quantity)
    } else {
        // A null or empty message shows nothing.
        message?.takeIf { it.isNotEmpty() }?.let {
            val snackBar = Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
            val tv = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
            // If no sub-heading font is set, the safe call yields null and the view keeps its
            // default typeface.
            tv.typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackBar.show()
        }
    }
}
