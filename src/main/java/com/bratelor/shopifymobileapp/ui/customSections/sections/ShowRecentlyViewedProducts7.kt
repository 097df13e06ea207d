/*
 * Packages a RecentlyViewedSection as a (RecentlyViewed) -> Unit value so its quick-view handler
 * can be stored or passed.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed

// Bound reference to RecentlyViewedSection.onQuickViewClicked
internal class ShowRecentlyViewedProducts7(private val receiver: RecentlyViewedSection) : (RecentlyViewed) -> Unit {

    /**
     * Delegates every call to the section captured when this was built.
     */
    override fun invoke(p0: RecentlyViewed) {
        receiver.onQuickViewClicked(p0)
    }
}
