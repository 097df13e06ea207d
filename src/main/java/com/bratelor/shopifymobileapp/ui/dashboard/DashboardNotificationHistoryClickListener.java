/*
 * Forwards a click with the stored activity either to the dashboard's cart menu handler, for
 * selector 0, or to the notification history toolbar handler, for any other selector. The activity
 * is held as BaseActivity and is cast to the concrete type when clicked, so it has to match the
 * selector.
 */
package com.bratelor.shopifymobileapp.ui.dashboard;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.notificationHistory.NotificationHistoryActivity;

public final class DashboardNotificationHistoryClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final BaseActivity activity;

    public DashboardNotificationHistoryClickListener(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DashboardActivity.onCartMenuClicked((DashboardActivity) this.activity, view);
                break;
            default:
                NotificationHistoryActivity.onToolbarClicked((NotificationHistoryActivity) this.activity, view);
                break;
        }
    }
}
