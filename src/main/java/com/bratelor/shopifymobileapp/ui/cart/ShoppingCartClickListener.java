/*
 * Forwards a click to one of three static handlers: cart main navigation, product-list
 * add-to-cart, or opening cart details from cloud search. The stored host and the clicked view go
 * to the chosen handler.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productList.ProductListActivity;
import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudSearchFragment;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class ShoppingCartClickListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public ShoppingCartClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 needs a ShoppingCartActivity host, 1 a ProductListActivity, and any other value a
        // CloudSearchFragment; a mismatched host throws ClassCastException at click time.
        switch (mode) {
            case 0:
                ShoppingCartActivity.onNavigationMainClick((ShoppingCartActivity) host, view);
                break;
            case 1:
                ProductListActivity.onAddToCartClick((ProductListActivity) host, view);
                break;
            default:
                CloudSearchFragment.onOpenShoppingCartDetailsClick((CloudSearchFragment) host, view);
                break;
        }
    }

}
