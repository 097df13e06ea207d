/*
 * Relays each checked-state change, with the new state, to a static CartFragment selection
 * handler; the relay keeps no state of its own.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart;

import android.widget.CompoundButton;

public final class CartSelectionCheckRelay implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CartFragment.onSelectionCheckedChanged(compoundButton, isChecked);
    }
}
