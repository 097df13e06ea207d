package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import com.google.android.gms.tasks.Task;
import com.bratelor.shopifymobileapp.repository.service.AppSessionManager;

import dc.a_2;

/**
 * Serves two roles, so the target must suit whichever callback fires: AppSessionManager for
 * onComplete, a_2 for onDismiss.
 */
public final class SpinnerDismissCompleteListener implements OnSpinnerDismissListener, l6.e_2 {
    public 
    final Object target;

    public 
    SpinnerDismissCompleteListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        AppSessionManager.handleTokenTask((AppSessionManager) this.target, task);
    }

    @Override
    public final void onDismiss() {
        PowerSpinnerView.Builder.invokeDismissListener((a_2) this.target);
    }
}
