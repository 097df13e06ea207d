/*
 * Forwards a click either to the countdown-with-image section handler or to the search screen's
 * menu handler, depending on the selector given at construction. Target and payload are untyped
 * and are cast per branch on each click.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.MenuItem;
import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.ui.search.SearchActivity;

public final class CountdownImageAndSearchClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public CountdownImageAndSearchClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                CountdownTimerWithImageSection.onDealCardClicked((CountdownTimerWithImageSection) this.target, (AppSectionData) this.payload, view);
                break;
            // Selectors other than 0 come here, so for them the target must be a SearchActivity
            // and the payload a MenuItem, or the cast throws.
            default:
                SearchActivity.handleMenuClick((SearchActivity) this.target, (MenuItem) this.payload, view);
                break;
        }
    }
}
