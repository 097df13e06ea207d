/*
 * Forwards a click to the cart's add-to-cart button handler, the Google login handler, or the
 * handler that opens the Shopify search page, passing the stored host and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.login.LoginActivity;
import com.bratelor.shopifymobileapp.ui.search.shopify.ShopifySearchFragment;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class ShoppingCartShopifySearchClickListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public ShoppingCartShopifySearchClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 casts host to ShoppingCartActivity, 1 to LoginActivity, and every other value to
        // ShopifySearchFragment; a mismatch throws ClassCastException at click time.
        switch (mode) {
            case 0:
                ShoppingCartActivity.onAddToCartButtonClick((ShoppingCartActivity) host, view);
                break;
            case 1:
                LoginActivity.onGoogleLoginClicked((LoginActivity) host, view);
                break;
            default:
                ShopifySearchFragment.onOpenSearchPageClick((ShopifySearchFragment) host, view);
                break;
        }
    }

}
