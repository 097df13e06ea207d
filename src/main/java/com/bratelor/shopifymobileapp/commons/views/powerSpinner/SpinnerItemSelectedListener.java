package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import dc.r_2;

import j7.d_2;
import j7.y_2;

public final class SpinnerItemSelectedListener implements OnSpinnerItemSelectedListener, d_2 {
    public 
    final Object target;

    public 
    SpinnerItemSelectedListener(Object target) {
        this.target = target;
    }

    /**
     * Returns the stored target whatever container is passed in.
     */
    @Override
    public Object e(y_2 container) {
        return this.target;
    }

    @Override
    public void onItemSelected(int index, Object item, int selectedIndex, Object selectedItem) {
        // The target must be an r_2; all four arguments pass through unchanged.
        PowerSpinnerView.Builder.invokeItemSelectedListener((r_2) this.target, index, item, selectedIndex, selectedItem);
    }
}
