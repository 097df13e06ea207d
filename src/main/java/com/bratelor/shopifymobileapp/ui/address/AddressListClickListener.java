/*
 * Sends a click either to the address list screen's add-address handler, for selector 0, or to a
 * reward campaign dialog's birthday handler, for any other selector.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.rewards.howToEarn.RewardCampaignDialog;

public final class AddressListClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressListClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The stored target is cast per branch, so it must match the selector.
        switch (selector) {
            case 0:
                AddressListActivity.onAddAddressClick((AddressListActivity) target, view);
                break;
            default:
                RewardCampaignDialog.onBirthdayClick((RewardCampaignDialog) target, view);
                break;
        }
    }
}
