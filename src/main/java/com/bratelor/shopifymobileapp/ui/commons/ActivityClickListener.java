/*
 * Routes a click to one of two handlers on a BaseActivity: action 0 goes to the toolbar back-click
 * handler, and any other action goes to the wish-list delete-selected handler.
 */
package com.bratelor.shopifymobileapp.ui.commons;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.wishlist.WishListActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;

    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseActivity.onToolbarBackClick$lambda$0(this.activity, view);
                return;
            default:
                // Any non-zero action casts the activity to WishListActivity, so it must be one,
                // or the click throws ClassCastException.
                WishListActivity.deleteSelected$lambda$10((WishListActivity) this.activity, view);
                return;
        }
    }
}
