/*
 * Lets ViewPager2 apply the recently viewed section's page transform: each call passes the margin
 * captured at construction, the page's offset position and the page view to the section's static
 * transformPage.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class RecentlyViewedPageTransformer implements ViewPager2.PageTransformer {
    public final float pageMargin;

    public RecentlyViewedPageTransformer(float pageMargin) {
        this.pageMargin = pageMargin;
    }

    @Override
    public final void transformPage(View view, float position) {
        RecentlyViewedSection.transformPage(pageMargin, position, view);
    }
}
