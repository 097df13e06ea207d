/*
 * Passes each cart item count it receives to Utils to update the badge text view, and treats a
 * null count as zero.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import android.widget.TextView
import com.bratelor.shopifymobileapp.commons.utils.Utils

internal class CartBadgeUpdater(private val badge: TextView) :
    Function1<Int?, Unit> {
    override fun invoke(data: Int?) {
        data?.let { Utils.updateCartMenu(it, badge) } ?: Utils.updateCartMenu(0, badge)
    }
}
