/*
 * Dispatches a click from one of three dialog fragments to its static handler, chosen by the
 * selector: cancelling address deletion, agreeing to an app update, or closing a cross-sell
 * dialog.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bratelor.shopifymobileapp.ui.forceUpdate.AppUpdateBottomSheetDialog;
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.ProductCrossSellUpsellDialog;

public final class DeleteAddressDialogClickListener implements View.OnClickListener {

    public final int selector;
    /**
     * Each branch narrows this to its concrete dialog type with a cast, which throws
     * ClassCastException if the dialog does not match the selector.
     */
    public final AppCompatDialogFragment dialog;

    public DeleteAddressDialogClickListener(AppCompatDialogFragment dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DeleteAddressDialog.onCancelClick((DeleteAddressDialog) dialog, view);
                break;
            case 1:
                AppUpdateBottomSheetDialog.onAgreeClick((AppUpdateBottomSheetDialog) dialog, view);
                break;
            default:
                ProductCrossSellUpsellDialog.onCloseClick((ProductCrossSellUpsellDialog) dialog, view);
                break;
        }
    }
}
