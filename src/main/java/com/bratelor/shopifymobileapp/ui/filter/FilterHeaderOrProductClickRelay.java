/*
 * Forwards a click either to the filter sheet's clear handler or to the product detail header
 * action, based on a kind chosen when the listener is built.
 */
package com.bratelor.shopifymobileapp.ui.filter;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class FilterHeaderOrProductClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public FilterHeaderOrProductClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 expects a FilterBottomSheetDialog target, and all other kinds expect a
        // ProductDetailActivity, because the target is cast, not checked, before the call.
        switch (kind) {
            case 0:
                FilterBottomSheetDialog.onClearClicked((FilterBottomSheetDialog) target, view);
                return;
            default:
                ProductDetailActivity.onHeaderActionClicked((ProductDetailActivity) target, view);
                return;
        }
    }
}
