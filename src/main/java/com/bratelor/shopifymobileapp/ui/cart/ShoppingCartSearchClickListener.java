/*
 * Forwards a click, with the clicked view, to the cart's search navigation handler, the login
 * screen's register handler, or a search-action handler on the Searchanise fragment, using the
 * host given at construction.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.login.LoginActivity;
import com.bratelor.shopifymobileapp.ui.search.searchanise.SearchaniseFragment;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class ShoppingCartSearchClickListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public ShoppingCartSearchClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 needs a ShoppingCartActivity, 1 a LoginActivity, and anything else a
        // SearchaniseFragment; a wrong host type throws ClassCastException on click.
        switch (mode) {
            case 0:
                ShoppingCartActivity.onSearchNavigationClick((ShoppingCartActivity) host, view);
                break;
            case 1:
                LoginActivity.onRegisterClicked((LoginActivity) host, view);
                break;
            default:
                SearchaniseFragment.onSearchActionViewClick((SearchaniseFragment) host, view);
                break;
        }
    }

}
