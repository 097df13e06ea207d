package com.bratelor.shopifymobileapp.ui.dashboard;

import u6.f_2;

import x6.e_2;

public final class DashboardResultCallback implements x6.a_2 {
    public final u6.b_2 presenter;
    public final DashboardActivity activity;

    public DashboardResultCallback(f_2 presenter, DashboardActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * Forwards the result together with the stored presenter and activity to
     * DashboardActivity.onReviewRequestComplete.
     */
    @Override
    public final void a(e_2 result) {
        DashboardActivity.onReviewRequestComplete(this.presenter, this.activity, result);
    }
}
