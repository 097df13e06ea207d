package com.bratelor.shopifymobileapp.ui.productList.others

import android.widget.TextView
import com.bratelor.shopifymobileapp.commons.utils.Utils

/**
 * Handler for cart badge updates in Others Products activity
 */
internal class CartBadgeUpdater(
    private val textViewMenuBadge: TextView
) : (Int?) -> Unit {

    override fun invoke(qty: Int?) {
        // A null quantity is shown as zero, so the badge is always refreshed.
        qty?.let {
            Utils.updateCartMenu(it, textViewMenuBadge)
        } ?: Utils.updateCartMenu(0, textViewMenuBadge)
    }
}
