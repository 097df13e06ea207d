/*
 * Sends a click to ProductDetailActivity or to SubscribeToWishListDialog, chosen by caseIndex. The
 * target is typed Object so that it can hold either one.
 */
package com.bratelor.shopifymobileapp.ui.productDetail;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SubscribeToWishListDialog;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public ProductDetailClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 casts target to ProductDetailActivity. Any other value casts it to
        // SubscribeToWishListDialog, and a wrong type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                ProductDetailActivity.onDetailActionClick((ProductDetailActivity) target, view);
                break;
            default:
                SubscribeToWishListDialog.onSubscribeClick((SubscribeToWishListDialog) target, view);
        }
    }
}
