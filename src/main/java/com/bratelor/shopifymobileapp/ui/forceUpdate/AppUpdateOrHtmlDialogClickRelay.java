/*
 * Routes a click to one of two dialog fragments, either the update handler of the app update
 * dialog or the close handler of the product detail HTML dialog, chosen by the kind supplied with
 * the dialog.
 */
package com.bratelor.shopifymobileapp.ui.forceUpdate;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.ProductDetailsHtmlDataDialog;

public final class AppUpdateOrHtmlDialogClickRelay implements View.OnClickListener {
    // Selects which dialog's handler receives the click.
    public final int kind;
    public final AppCompatDialogFragment target;

    public AppUpdateOrHtmlDialogClickRelay(AppCompatDialogFragment appCompatDialogFragment, int kind) {
        this.kind = kind;
        this.target = appCompatDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatDialogFragment appCompatDialogFragment = this.target;
        // Kind 0 requires an AppUpdateFloatingDialog, and any other kind requires a
        // ProductDetailsHtmlDataDialog, since the declared AppCompatDialogFragment is narrowed by
        // a plain cast.
        switch (kind) {
            case 0:
                AppUpdateFloatingDialog.onUpdateClicked((AppUpdateFloatingDialog) appCompatDialogFragment, view);
                return;
            default:
                ProductDetailsHtmlDataDialog.onCloseClicked((ProductDetailsHtmlDataDialog) appCompatDialogFragment, view);
                return;
        }
    }
}
