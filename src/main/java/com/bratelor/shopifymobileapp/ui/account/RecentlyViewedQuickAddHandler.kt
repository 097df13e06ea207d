/*
 * Passes a recently viewed product to the AccountFragment's onQuickAdd when quick add is
 * triggered.
 */
package com.bratelor.shopifymobileapp.ui.account

import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed

internal class RecentlyViewedQuickAddHandler(private val receiver: AccountFragment) : Function1<RecentlyViewed, Unit> {
     override fun invoke(product: RecentlyViewed) { receiver.onQuickAdd(product) }
}
