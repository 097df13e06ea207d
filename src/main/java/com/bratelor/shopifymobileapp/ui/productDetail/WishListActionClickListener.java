/*
 * Sends a click to one of three unrelated handlers, chosen by caseIndex. The handlers are a
 * wish-list action on ProductDetailActivity, toggling a skipped shipment on
 * SkipSubscriptionActivity, and cancelling DeleteWishListDialog.
 */
package com.bratelor.shopifymobileapp.ui.productDetail;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.recharge.skip.SkipSubscriptionActivity;
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.DeleteWishListDialog;

public final class WishListActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public WishListActionClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A value of 0 goes to the product detail, 1 to the skip screen, and any other value to
        // the delete dialog's cancel. The target's runtime type must match the case.
        switch (caseIndex) {
            case 0:
                ProductDetailActivity.onWishListActionClick((ProductDetailActivity) target, view);
                break;
            case 1:
                SkipSubscriptionActivity.toggleSkipShipment((SkipSubscriptionActivity) target, view);
                break;
            default:
                DeleteWishListDialog.onCancelClick((DeleteWishListDialog) target, view);
        }
    }
}
