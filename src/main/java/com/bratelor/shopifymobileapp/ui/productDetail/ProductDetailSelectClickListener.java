/*
 * Sends a select-action click to one of three targets, chosen by caseIndex. The targets are
 * ProductDetailActivity, ReorderActivity and SelectWishListDialog, and the Object field holds any
 * of them.
 */
package com.bratelor.shopifymobileapp.ui.productDetail;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.reorder.ReorderActivity;
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SelectWishListDialog;

public final class ProductDetailSelectClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public ProductDetailSelectClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A value of 0 selects ProductDetailActivity and 1 selects ReorderActivity. Any other
        // value falls to SelectWishListDialog, so numbers like 2 or -1 all go there.
        switch (caseIndex) {
            case 0:
                ProductDetailActivity.onSelectActionClick((ProductDetailActivity) target, view);
                break;
            case 1:
                ReorderActivity.onSelectActionClick((ReorderActivity) target, view);
                break;
            default:
                SelectWishListDialog.onSelectActionClick((SelectWishListDialog) target, view);
        }
    }
}
