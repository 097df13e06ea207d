/*
 * Passes a selected recently viewed product to the AccountFragment's onAdapterItemSelected as a
 * function value.
 */
package com.bratelor.shopifymobileapp.ui.account

import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed

internal class RecentlyViewedSelectHandler(private val receiver: AccountFragment) : Function1<RecentlyViewed, Unit> {
     override fun invoke(product: RecentlyViewed) { receiver.onAdapterItemSelected(product) }
}
