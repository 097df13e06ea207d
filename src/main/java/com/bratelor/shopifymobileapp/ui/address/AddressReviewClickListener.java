/*
 * Forwards a click to the address dialog's autocomplete handler for selector 0, and to the
 * all-reviews screen's write-review handler for every other value.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.reviews.ViewAllReviewActivity;

public final class AddressReviewClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressReviewClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must be an AddUpdateAddressDialog for 0 and a ViewAllReviewActivity
        // otherwise, since each branch casts it.
        switch (selector) {
            case 0:
                AddUpdateAddressDialog.onAutoCompleteClick((AddUpdateAddressDialog) target, view);
                break;
            default:
                ViewAllReviewActivity.onWriteReviewClick((ViewAllReviewActivity) target, view);
                break;
        }
    }
}
