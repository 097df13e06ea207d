/*
 * Sends a click to the filter sheet's apply handler or to the product detail toolbar action, and
 * the kind fixed in the constructor decides which one.
 */
package com.bratelor.shopifymobileapp.ui.filter;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class FilterOrProductClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public FilterOrProductClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // With kind 0 the target must be a FilterBottomSheetDialog, and with any other kind it
        // must be a ProductDetailActivity, or the cast throws when the view is clicked.
        switch (kind) {
            case 0:
                FilterBottomSheetDialog.onApplyClicked((FilterBottomSheetDialog) target, view);
                return;
            default:
                ProductDetailActivity.onToolbarActionClicked((ProductDetailActivity) target, view);
                return;
        }
    }
}
