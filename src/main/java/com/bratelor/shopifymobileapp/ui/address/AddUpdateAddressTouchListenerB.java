/*
 * Stateless touch listener that returns whatever the address dialog's static handler reports,
 * where true marks the event as consumed.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.MotionEvent;
import android.view.View;

public final class AddUpdateAddressTouchListenerB implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return AddUpdateAddressDialog.performClickOnTouch(view, event);
    }
}
