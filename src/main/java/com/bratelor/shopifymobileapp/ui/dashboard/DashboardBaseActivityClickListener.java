/*
 * Handles toolbar clicks for two activities through one listener: selector 0 casts the stored
 * BaseActivity to DashboardActivity and calls its logo handler, and any other selector casts it to
 * SubCollection2Activity. Holding the activity as BaseActivity lets both routes share the field,
 * but the cast fails if the instance and the selector disagree.
 */
package com.bratelor.shopifymobileapp.ui.dashboard;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.subCollection.SubCollection2Activity;

public final class DashboardBaseActivityClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final BaseActivity activity;

    public DashboardBaseActivityClickListener(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DashboardActivity.onToolbarLogoClicked((DashboardActivity) this.activity, view);
                break;
            default:
                SubCollection2Activity.onToolbarClicked((SubCollection2Activity) this.activity, view);
                break;
        }
    }
}
