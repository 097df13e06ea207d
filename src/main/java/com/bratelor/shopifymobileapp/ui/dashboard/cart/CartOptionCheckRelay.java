/*
 * Forwards each checked-state change of the button it is registered on to a static CartFragment
 * handler, passing the button and the new state unchanged.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart;

import android.widget.CompoundButton;

public final class CartOptionCheckRelay implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CartFragment.onOptionCheckedChanged(compoundButton, isChecked);
    }
}
