/*
 * Forwards a view click to one of four static handlers, chosen by the action code given at
 * construction, with the stored target cast to the class that owns that handler.
 */
package com.bratelor.shopifymobileapp.ui.commons;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment;
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;
import com.bratelor.shopifymobileapp.ui.recharge.changeFrequency.ChangeRechargeOrderFrequencyActivity;

public final class FrequencyClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Held as Object because its real type depends on action: ProductQuickViewDialog for 0,
     * CartFragment for 1, ProductDetailActivity for 2, ChangeRechargeOrderFrequencyActivity
     * otherwise.
     */
    public final Object target;

    public FrequencyClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductQuickViewDialog.setupListeners$lambda$15(
                        (ProductQuickViewDialog) this.target, view);
                return;
            case 1:
                CartFragment.addMenuProvider$lambda$0(
                        (CartFragment) this.target, view);
                return;
            case 2:
                ProductDetailActivity.setBtnsClickListener$lambda$0(
                        (ProductDetailActivity) this.target, view);
                return;
            // Codes outside 0 to 2, such as 3 or -1, all land here, so the target must then be a
            // ChangeRechargeOrderFrequencyActivity or the cast throws.
            default:
                ChangeRechargeOrderFrequencyActivity.setOnClicks$lambda$5(
                        (ChangeRechargeOrderFrequencyActivity) this.target, view);
                return;
        }
    }
}
