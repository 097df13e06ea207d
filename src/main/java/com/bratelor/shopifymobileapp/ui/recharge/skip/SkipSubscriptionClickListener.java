/*
 * Sends a click either to the skip button of SkipSubscriptionActivity or to the delete action of
 * DeleteWishListDialog, chosen by caseIndex.
 */
package com.bratelor.shopifymobileapp.ui.recharge.skip;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.DeleteWishListDialog;

public final class SkipSubscriptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public SkipSubscriptionClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 casts target to SkipSubscriptionActivity. Any other value casts it to
        // DeleteWishListDialog.
        switch (caseIndex) {
            case 0:
                SkipSubscriptionActivity.onSkipButtonClick((SkipSubscriptionActivity) target, view);
                break;
            default:
                DeleteWishListDialog.onDeleteClick((DeleteWishListDialog) target, view);
        }
    }
}
