/*
 * Receives the completion of a Play in-app review info request and passes the review manager, the
 * dashboard activity and the finished task to the dashboard's static handler. The task may have
 * failed, and this class forwards it either way without checking.
 */
package com.bratelor.shopifymobileapp.ui.dashboard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class DashboardResultCallback implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager presenter;
    public final DashboardActivity activity;

    public DashboardResultCallback(ReviewManager presenter, DashboardActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> result) {
        DashboardActivity.onReviewRequestComplete(this.presenter, this.activity, result);
    }
}
