/*
 * Dispatches a click to one of three handlers, in ProductQuickViewDialog, CartFragment or
 * ProductDetailActivity, chosen by the action code, and casts the stored target to that handler's
 * owner.
 */
package com.bratelor.shopifymobileapp.ui.commons;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment;
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class QuickViewCartClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Typed Object so one listener class serves all three owners; the action passed with it
     * decides which cast onClick applies.
     */
    public final Object target;

    public QuickViewCartClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductQuickViewDialog.setupListeners$lambda$16(
                        (ProductQuickViewDialog) this.target, view);
                return;
            case 1:
                CartFragment.addMenuProvider$lambda$1(
                        (CartFragment) this.target, view);
                return;
            // Every action other than 0 and 1 ends here, which needs a ProductDetailActivity
            // target.
            default:
                ProductDetailActivity.initializeProductObservers$lambda$2$lambda$1(
                        (ProductDetailActivity) this.target, view);
                return;
        }
    }
}
