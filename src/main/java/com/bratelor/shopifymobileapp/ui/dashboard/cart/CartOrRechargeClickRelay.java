/*
 * Sends a click either to the cart's confirm handler or to the save handler of the recharge order
 * quantity screen, depending on the kind stored with the target at construction.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.recharge.changeQuantity.ChangeRechargeOrderQuantityActivity;

public final class CartOrRechargeClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public CartOrRechargeClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 requires a CartFragment target, and any non-zero kind requires a
        // ChangeRechargeOrderQuantityActivity, because the target is cast without a type check.
        switch (kind) {
            case 0:
                CartFragment.onConfirmViewClicked((CartFragment) target, view);
                return;
            default:
                ChangeRechargeOrderQuantityActivity.onSaveClicked((ChangeRechargeOrderQuantityActivity) target, view);
                return;
        }
    }
}
