/*
 * Sends a click to either closing RestockMasterSubscriptionDialog or the primary action of
 * BoostSearchFragment. The caseIndex set at construction picks which one.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.search.boost.BoostSearchFragment;

public final class RestockDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public RestockDialogClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 casts target to RestockMasterSubscriptionDialog. Any other value casts it to
        // BoostSearchFragment.
        switch (caseIndex) {
            case 0:
                RestockMasterSubscriptionDialog.onCloseClick((RestockMasterSubscriptionDialog) target, view);
                break;
            default:
                BoostSearchFragment.onPrimaryActionClick((BoostSearchFragment) target, view);
        }
    }
}
