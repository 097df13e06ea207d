/*
 * Sends a click to PowerSpinnerView.onSpinnerClick when caseId is 0 or to
 * CreateWishListDialog.onSaveClick for any other value, casting the stored target to that branch's
 * type at click time, so a mismatched target throws ClassCastException then.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.CreateWishListDialog;

public final class SpinnerWishListClickListener implements View.OnClickListener {
    public 
    final int caseId;
    public 
    final Object target;

    public 
    SpinnerWishListClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                PowerSpinnerView.onSpinnerClick((PowerSpinnerView) this.target, view);
                return;
            default:
                CreateWishListDialog.onSaveClick((CreateWishListDialog) this.target, view);
                return;
        }
    }
}
