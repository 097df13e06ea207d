/*
 * Forwards a click, with the clicked view, to a static handler on the cart activity, the login
 * activity or a search fragment, passing along the host given at construction.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.login.LoginActivity;
import com.bratelor.shopifymobileapp.ui.search.searchanise.SearchaniseFragment;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class ShoppingCartActionListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public ShoppingCartActionListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ShoppingCartActivity.onSearchClick((ShoppingCartActivity) host, view);
                break;
            case 1:
                LoginActivity.onLoginClicked((LoginActivity) host, view);
                break;
            // Any mode other than 0 or 1 lands here, so host must then be a SearchaniseFragment or
            // the cast throws ClassCastException on click.
            default:
                SearchaniseFragment.onSearchActionClick((SearchaniseFragment) host, view);
                break;
        }
    }

}
