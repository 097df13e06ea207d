/*
 * Sends a click to the countdown-without-image section's deal-link handler when the selector is 0,
 * and to the home screen's menu handler for any other selector. The stored target and payload
 * carry the arguments and are cast to the branch's types when clicked.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.MenuItem;
import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.ui.home.HomeActivity;

public final class CountdownNoImageAndHomeClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public CountdownNoImageAndHomeClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // This handler takes the payload first and the section second, the reverse of the
                // field order.
                CountdownTimerWithoutImageSection section = (CountdownTimerWithoutImageSection) this.target;
                CountdownTimerWithoutImageSection.onDealLinkClicked((AppSectionData) this.payload, section, view);
                break;
            default:
                HomeActivity.handleMenuClick((HomeActivity) this.target, (MenuItem) this.payload, view);
                break;
        }
    }
}
