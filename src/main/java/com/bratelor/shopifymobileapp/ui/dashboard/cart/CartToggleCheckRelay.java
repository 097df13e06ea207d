/*
 * Hands every checked-state change of its button, unaltered, to CartFragment's static toggle
 * handler; the relay holds no state.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart;

import android.widget.CompoundButton;

public final class CartToggleCheckRelay implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CartFragment.onToggleCheckedChanged(compoundButton, isChecked);
    }
}
