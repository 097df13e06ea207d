/*
 * Delivers a click either to a boost filter value row holder or to the product detail option
 * action, selected by the kind stored with the target.
 */
package com.bratelor.shopifymobileapp.ui.filter.boost;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class BoostValueOrProductClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public BoostValueOrProductClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // For kind 0 the target is cast to BoostFilterValueAdapter.GiftCartViewHolder, a view
        // holder rather than an adapter, and any other kind casts it to ProductDetailActivity.
        switch (kind) {
            case 0:
                BoostFilterValueAdapter.onValueClicked((BoostFilterValueAdapter.GiftCartViewHolder) target, view);
                return;
            default:
                ProductDetailActivity.onOptionActionClicked((ProductDetailActivity) target, view);
                return;
        }
    }
}
