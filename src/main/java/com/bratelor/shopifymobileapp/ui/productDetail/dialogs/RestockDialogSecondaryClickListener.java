/*
 * Sends a click either to the notify button of RestockMasterSubscriptionDialog or to the secondary
 * action of BoostSearchFragment, chosen by caseIndex.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.search.boost.BoostSearchFragment;

public final class RestockDialogSecondaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public RestockDialogSecondaryClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 casts target to the restock dialog. All other values cast it to
        // BoostSearchFragment, and a mismatch throws ClassCastException on click.
        switch (caseIndex) {
            case 0:
                RestockMasterSubscriptionDialog.onNotifyButtonClick((RestockMasterSubscriptionDialog) target, view);
                break;
            default:
                BoostSearchFragment.onSecondaryActionClick((BoostSearchFragment) target, view);
        }
    }
}
