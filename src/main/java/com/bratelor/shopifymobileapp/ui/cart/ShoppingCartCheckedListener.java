/*
 * Stateless relay that hands each checked-state change, with the button and its new state, to a
 * static cart-activity handler.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.widget.CompoundButton;

/**
 * Forwards checked-state changes to ShoppingCartActivity.
 */
public final class ShoppingCartCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ShoppingCartActivity.onCheckboxChanged(compoundButton, isChecked);
    }

}
