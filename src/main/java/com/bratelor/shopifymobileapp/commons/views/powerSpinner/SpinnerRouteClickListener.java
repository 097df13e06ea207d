/*
 * Forwards a click to one of two handlers chosen by caseId: 0 goes to
 * PowerSpinnerView.onSpinnerClick and any other value to
 * ChangeRechargeOrderQuantityActivity.handleViewClick. The callback is typed only as
 * KeyEvent.Callback, so a target of the wrong class compiles but throws ClassCastException on its
 * first click.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import android.view.KeyEvent;
import android.view.View;

import com.bratelor.shopifymobileapp.ui.recharge.changeQuantity.ChangeRechargeOrderQuantityActivity;

public final class SpinnerRouteClickListener implements View.OnClickListener {
    public 
    final int caseId;
    public 
    final KeyEvent.Callback target;

    public 
    SpinnerRouteClickListener(KeyEvent.Callback callback, int caseId) {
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
                ChangeRechargeOrderQuantityActivity.handleViewClick((ChangeRechargeOrderQuantityActivity) this.target, view);
                return;
        }
    }
}
