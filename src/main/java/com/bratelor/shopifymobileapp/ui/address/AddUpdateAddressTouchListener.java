/*
 * Forwards touch events to a static address dialog method, whose boolean result tells Android
 * whether the event was consumed.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.MotionEvent;
import android.view.View;

public final class AddUpdateAddressTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return AddUpdateAddressDialog.onAutoCompleteTouch(view, event);
    }
}
