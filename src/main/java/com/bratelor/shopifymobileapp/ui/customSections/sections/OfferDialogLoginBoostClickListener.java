/*
 * Forwards a click to one of three handlers picked by the selector: 0 goes to the offer dialog
 * handler, 1 to the login screen handler, and any other value to the boost product list handler.
 * One untyped target serves all three and is cast to Dialog, LoginActivity or
 * BoostProductListActivity to match.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.app.Dialog;
import android.view.View;

import com.bratelor.shopifymobileapp.ui.login.LoginActivity;
import com.bratelor.shopifymobileapp.ui.productList.boostProductList.BoostProductListActivity;

public final class OfferDialogLoginBoostClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;

    /**
     * The constructor takes the target before the selector, unlike the three-argument listeners.
     */
    public OfferDialogLoginBoostClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                OfferDialogSection.dismissDialogOnClick((Dialog) this.target, view);
                break;
            case 1:
                LoginActivity.onSkipToDashboardClicked((LoginActivity) this.target, view);
                break;
            default:
                BoostProductListActivity.onActionClicked((BoostProductListActivity) this.target, view);
                break;
        }
    }
}
