/*
 * Dispatches a click to the secondary handler of either the cart fragment or the product detail
 * activity, selected by a kind set once in the constructor along with the target.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class CartOrProductClickRelay2 implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public CartOrProductClickRelay2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Only kind 0 reaches CartFragment, and any other value falls through to
        // ProductDetailActivity, so the cast fails if the target is the other type.
        switch (kind) {
            case 0:
                CartFragment.onSecondaryViewClicked((CartFragment) target, view);
                return;
            default:
                ProductDetailActivity.onSecondaryActionClicked((ProductDetailActivity) target, view);
                return;
        }
    }
}
