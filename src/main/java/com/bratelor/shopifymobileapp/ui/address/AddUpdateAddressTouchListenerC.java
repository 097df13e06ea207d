/*
 * Delegates each touch to another static address dialog handler. A true result keeps the view's
 * own onTouchEvent from running.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.MotionEvent;
import android.view.View;

public final class AddUpdateAddressTouchListenerC implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return AddUpdateAddressDialog.consumeTouch(view, event);
    }
}
