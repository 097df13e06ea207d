package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class SpinnerOutsideTouchListener implements 
OnSpinnerOutsideTouchListener {
    public 
    final Object target;

    public 
    SpinnerOutsideTouchListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onSpinnerOutsideTouch(View view, MotionEvent motionEvent) {
        // The target must be a Function2, or the first outside touch throws ClassCastException.
        PowerSpinnerView.onOutsideTouch((Function2) this.target, view, motionEvent);
    }
}
