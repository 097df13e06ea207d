/*
 * Sends a click either to dismiss an AlertDialog or to a menu action of SelectWishListDialog,
 * chosen by caseIndex.
 */
package com.bratelor.shopifymobileapp.ui.recharge.skip;

import android.app.AlertDialog;
import android.view.View;

import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SelectWishListDialog;

public final class SkipSubscriptionMenuClickListener implements View.OnClickListener {
    /**
     * The field is typed as an interface that android.app.AlertDialog implements, so it can hold
     * either target.
     */
    public final View.OnCreateContextMenuListener dialog;
    public final int caseIndex;

    public SkipSubscriptionMenuClickListener(View.OnCreateContextMenuListener dialog, int caseIndex1) {
        caseIndex = caseIndex1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 casts dialog to AlertDialog. Any other value casts it to SelectWishListDialog, so
        // the object passed in must match the caseIndex.
        switch (caseIndex) {
            case 0:
                SkipSubscriptionActivity.dismissAlertDialog((AlertDialog) dialog, view);
                break;
            default:
                SelectWishListDialog.onMenuActionClick((SelectWishListDialog) dialog, view);
        }
    }
}
