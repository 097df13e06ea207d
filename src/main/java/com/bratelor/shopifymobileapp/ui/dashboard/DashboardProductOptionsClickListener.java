/*
 * Sends a click either to the dashboard's search menu handler, when the selector is 0, or to the
 * product options dialog's dismiss handler for any other selector. The single Object target is
 * cast to DashboardActivity or ProductOptionsDetailsDialog at click time.
 */
package com.bratelor.shopifymobileapp.ui.dashboard;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productOptions.ProductOptionsDetailsDialog;

public final class DashboardProductOptionsClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;

    public DashboardProductOptionsClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DashboardActivity.onSearchMenuClicked((DashboardActivity) this.target, view);
                break;
            default:
                ProductOptionsDetailsDialog.onDismissClicked((ProductOptionsDetailsDialog) this.target, view);
                break;
        }
    }
}
