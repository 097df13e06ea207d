/*
 * Sends a click to the login screen's OTP login handler or to the Shopify search fragment's search
 * action, depending on the kind stored at construction.
 */
package com.bratelor.shopifymobileapp.ui.login;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.search.shopify.ShopifySearchFragment;

public final class LoginOrSearchClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public LoginOrSearchClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 expects a LoginActivity target, and every other kind expects a
        // ShopifySearchFragment, with no type check before the cast.
        switch (kind) {
            case 0:
                LoginActivity.onOtpLoginClicked((LoginActivity) target, view);
                return;
            default:
                ShopifySearchFragment.onSearchActionClicked((ShopifySearchFragment) target, view);
                return;
        }
    }
}
