/*
 * Sends a click either to the cart checkout handler or to the Facebook login handler, passing the
 * stored activity and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.login.LoginActivity;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class ShoppingCartBaseClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final int mode;


    public ShoppingCartBaseClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ShoppingCartActivity.onCheckoutClick((ShoppingCartActivity) host, view);
                break;
            // Every nonzero mode comes here; host is declared as BaseActivity but must actually be
            // a LoginActivity for this cast to succeed.
            default:
                LoginActivity.onFacebookLoginClicked((LoginActivity) host, view);
                break;
        }
    }

}
