/*
 * Routes a click to the address list screen's back handler when the selector is 0, and otherwise
 * to a reward campaign dialog's positive handler.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.rewards.howToEarn.RewardCampaignDialog;

public final class AddressListSecondaryClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressListSecondaryClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both branches forward the same view and differ only in the target's cast, and a mismatch
        // throws ClassCastException.
        switch (selector) {
            case 0:
                AddressListActivity.onBackClick((AddressListActivity) target, view);
                break;
            default:
                RewardCampaignDialog.onPositiveClick((RewardCampaignDialog) target, view);
                break;
        }
    }
}
