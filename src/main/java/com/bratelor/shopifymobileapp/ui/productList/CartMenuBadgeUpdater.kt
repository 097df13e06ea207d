/*
 * Passes a cart count and the badge TextView to Utils.updateCartMenu; the badge view itself may be
 * null.
 */
package com.bratelor.shopifymobileapp.ui.productList

import android.widget.TextView
import com.bratelor.shopifymobileapp.commons.utils.Utils

class CartMenuBadgeUpdater(private val textViewMenuBadge: TextView?) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        when (it) {
            // A null count is sent as 0, so the badge is still updated instead of being skipped.
            null -> Utils.updateCartMenu(0, textViewMenuBadge)
            else -> Utils.updateCartMenu(it, textViewMenuBadge)
        }
    }
}
