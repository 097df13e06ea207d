/*
 * Routes a click either to the delete address dialog's delete handler, for selector 0, or to a
 * reward campaign dialog's dismiss handler, for any other selector.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bratelor.shopifymobileapp.ui.rewards.howToEarn.RewardCampaignDialog;

public final class DeleteAddressRewardClickListener implements View.OnClickListener {

    public final int selector;
    public final AppCompatDialogFragment dialog;

    public DeleteAddressRewardClickListener(AppCompatDialogFragment dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog field must be a DeleteAddressDialog for 0 and a RewardCampaignDialog
        // otherwise, or the cast throws ClassCastException.
        switch (selector) {
            case 0:
                DeleteAddressDialog.onDeleteClick((DeleteAddressDialog) dialog, view);
                break;
            default:
                RewardCampaignDialog.onDismissClick((RewardCampaignDialog) dialog, view);
                break;
        }
    }
}
