/*
 * Sends a click to PowerSpinnerView.onSpinnerClick when caseId is 0 and to
 * ChangeRechargeOrderQuantityActivity.handleButtonClick for every other value. The stored
 * KeyEvent.Callback is cast only when clicked, so a mismatch between caseId and target type
 * surfaces as a ClassCastException at that point.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import android.view.KeyEvent;
import android.view.View;

import com.bratelor.shopifymobileapp.ui.recharge.changeQuantity.ChangeRechargeOrderQuantityActivity;

public final class SpinnerRouteClickListenerAlt implements View.OnClickListener {
    public 
    final int caseId;
    public 
    final KeyEvent.Callback target;

    public 
    SpinnerRouteClickListenerAlt(KeyEvent.Callback callback, int caseId) {
        this.caseId = caseId;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                PowerSpinnerView.onSpinnerClick((PowerSpinnerView) this.target, view);
                return;
            default:
                ChangeRechargeOrderQuantityActivity.handleButtonClick((ChangeRechargeOrderQuantityActivity) this.target, view);
                return;
        }
    }
}
