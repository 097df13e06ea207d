/*
 * Pairs two click routes in one listener: selector 0 goes to the countdown-without-image section's
 * card handler, and anything else goes to a second search-screen menu handler. Casting happens at
 * click time, so a mismatched target or payload surfaces only then, as a ClassCastException.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.MenuItem;
import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.ui.search.SearchActivity;

public final class CountdownNoImageAndSearchClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public CountdownNoImageAndSearchClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // The handler receives the payload before the section, unlike the order of the
                // fields.
                CountdownTimerWithoutImageSection section = (CountdownTimerWithoutImageSection) this.target;
                CountdownTimerWithoutImageSection.onDealCardTapped((AppSectionData) this.payload, section, view);
                break;
            default:
                SearchActivity.handleOtherMenuClick((SearchActivity) this.target, (MenuItem) this.payload, view);
                break;
        }
    }
}
