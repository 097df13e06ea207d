/*
 * Dispatches a click by selector to the logout confirmation dialog, to the all-reviews screen's
 * back handler, or to a shared activity utility.
 */
package com.bratelor.shopifymobileapp.ui.account.logout;

import android.app.Activity;
import android.view.View;

import com.bratelor.shopifymobileapp.ui.reviews.ViewAllReviewActivity;

import utils.ActivityUtils;

public final class LogoutClickDispatcher implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public LogoutClickDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                LogoutConfirmationDialog.onLogoutClick((LogoutConfirmationDialog) target, view);
                break;
            case 1:
                ViewAllReviewActivity.onBackClick((ViewAllReviewActivity) target, view);
                break;
            default:
                // Unlike the other branches, this call gets only the target, cast to Activity, and
                // not the clicked view. Any selector besides 0 and 1 lands here.
                ActivityUtils.handleClick((Activity) target);
                break;
        }
    }
}
