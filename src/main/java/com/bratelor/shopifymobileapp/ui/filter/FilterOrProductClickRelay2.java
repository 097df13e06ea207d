/*
 * Routes a click to the filter sheet's close handler or to the product detail footer action, using
 * the kind and target captured at construction.
 */
package com.bratelor.shopifymobileapp.ui.filter;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class FilterOrProductClickRelay2 implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public FilterOrProductClickRelay2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 alone selects FilterBottomSheetDialog, and every other value, including
        // negatives, selects ProductDetailActivity, so a mismatched target fails its cast on
        // click.
        switch (kind) {
            case 0:
                FilterBottomSheetDialog.onCloseClicked((FilterBottomSheetDialog) target, view);
                return;
            default:
                ProductDetailActivity.onFooterActionClicked((ProductDetailActivity) target, view);
                return;
        }
    }
}
