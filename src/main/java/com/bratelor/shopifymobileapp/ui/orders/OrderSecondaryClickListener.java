/*
 * Sends a secondary-action click to the static handler of one of two screens. The caseIndex is set
 * once in the constructor and picks the screen.
 */
package com.bratelor.shopifymobileapp.ui.orders;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.wallet.transactions.WalletActivity;

public final class OrderSecondaryClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int caseIndex;

    public OrderSecondaryClickListener(BaseActivity activity, int caseIndex1) {
        caseIndex = caseIndex1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A caseIndex of 0 casts activity to OrderDetailActivity. Any other value casts it to
        // WalletActivity, and a wrong pairing fails with ClassCastException when clicked.
        switch (caseIndex) {
            case 0:
                OrderDetailActivity.onSecondaryActionClick((OrderDetailActivity) activity, view);
                break;
            default:
                WalletActivity.onSecondaryActionClick((WalletActivity) activity, view);
        }
    }
}
