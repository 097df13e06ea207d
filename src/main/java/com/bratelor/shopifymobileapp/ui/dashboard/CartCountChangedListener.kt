package com.bratelor.shopifymobileapp.ui.dashboard

import android.widget.TextView
import com.bratelor.shopifymobileapp.commons.utils.Utils

/** A listener for cart count changes. And it action on menu cart badge. */
internal class CartCountChangedListener(private val textViewMenuBadge : TextView?) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        // A null count is shown as zero, so the badge is always updated.
        count?.let {
            Utils.updateCartMenu(count, textViewMenuBadge)
        } ?: run {
            Utils.updateCartMenu(0, textViewMenuBadge)
        }
    }
}
