/*
 * Sends a click either to the home screen's search opener or to the restock subscription dialog's
 * validate handler, according to the kind fixed at construction.
 */
package com.bratelor.shopifymobileapp.ui.home;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RestockRocketSubscriptionDialog;

public final class HomeOrRestockClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public HomeOrRestockClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 casts the target to HomeFragment, and all other kinds cast it to
        // RestockRocketSubscriptionDialog, so each caller must pair the kind and target correctly.
        switch (kind) {
            case 0:
                HomeFragment.openSearch((HomeFragment) target, view);
                return;
            default:
                RestockRocketSubscriptionDialog.onValidateClick((RestockRocketSubscriptionDialog) target, view);
                return;
        }
    }
}
