/*
 * Routes each click to one of two static handlers, chosen by a kind fixed at construction, and
 * hands over the stored target and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class CartOrProductClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public CartOrProductClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 casts the target to CartFragment, and every other kind, not just 1, casts it to
        // ProductDetailActivity, so the target and kind given to the constructor must match.
        switch (kind) {
            case 0:
                CartFragment.onActionViewClicked((CartFragment) target, view);
                return;
            default:
                ProductDetailActivity.onPrimaryActionClicked((ProductDetailActivity) target, view);
                return;
        }
    }
}
