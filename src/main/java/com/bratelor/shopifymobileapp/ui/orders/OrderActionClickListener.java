/*
 * Sends a primary-action click to the static handler of one of two screens. The constructor fixes
 * the caseIndex, which chooses the screen.
 */
package com.bratelor.shopifymobileapp.ui.orders;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.wallet.transactions.WalletActivity;

public final class OrderActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int caseIndex;

    public OrderActionClickListener(BaseActivity activity, int caseIndex1) {
        caseIndex = caseIndex1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A caseIndex of 0 casts activity to OrderDetailActivity. Any other value casts it to
        // WalletActivity, so a mismatched pair throws ClassCastException at click time.
        switch (caseIndex) {
            case 0:
                OrderDetailActivity.onPrimaryActionClick((OrderDetailActivity) activity, view);
                break;
            default:
                WalletActivity.onPrimaryActionClick((WalletActivity) activity, view);
        }
    }
}
