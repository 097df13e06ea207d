/*
 * Adapts one stored object to two callback interfaces: a finished Task<String> goes with the
 * target to AppSessionManager.handleTokenTask, and a spinner dismissal calls the target through
 * PowerSpinnerView.Builder.invokeDismissListener. Each callback casts the target only when it
 * fires, so a target of the wrong type fails at that moment with a ClassCastException.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bratelor.shopifymobileapp.repository.service.AppSessionManager;

import kotlin.jvm.functions.Function0;

/**
 * Serves two roles, so the target must suit whichever callback fires: AppSessionManager for
 * onComplete, Function0 for onDismiss.
 */
public final class SpinnerDismissCompleteListener implements OnSpinnerDismissListener, OnCompleteListener<String> {
    public 
    final Object target;

    public 
    SpinnerDismissCompleteListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Task<String> task) {
        AppSessionManager.handleTokenTask((AppSessionManager) this.target, task);
    }

    @Override
    public final void onDismiss() {
        PowerSpinnerView.Builder.invokeDismissListener((Function0) this.target);
    }
}
